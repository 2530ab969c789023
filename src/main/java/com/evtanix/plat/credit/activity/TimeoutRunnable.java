/*
 * UI-thread half of the load timeout. It reads the WebView's progress and may call
 * MainActi.onLoadError.
 */
package com.evtanix.plat.credit.activity;

class TimeoutRunnable implements Runnable {
    final TimeoutTask task;

    TimeoutRunnable(TimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.webView.getProgress() < 30) { // 进度不足 30% 视为加载失败
            task.activity.onLoadError();
        }
    }
}
