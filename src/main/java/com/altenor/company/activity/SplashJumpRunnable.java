package com.altenor.company.activity;

class SplashJumpRunnable implements Runnable {
    final SplashActivity activity;

    SplashJumpRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posted by SplashActivity.scheduleJump, so this runs only after the splash delay.
        this.activity.jumpToNextScreen();
    }
}
