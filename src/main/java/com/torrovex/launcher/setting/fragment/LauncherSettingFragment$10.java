package com.torrovex.launcher.setting.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.feedback_client.MainActivity;
import com.torrovex.launcher.view.RatingBar;

final class LauncherSettingFragment$10 implements View.OnClickListener {
    final LauncherSettingFragment owner;
    final RatingBar ratingBar;

    public LauncherSettingFragment$10(LauncherSettingFragment owner, RatingBar ratingBar) {
        this.owner = owner;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(final View view) {
        // Ratings of 4 or fewer stars open the in-app feedback screen; only 5 stars goes to the
        // store rating flow.
        if (this.ratingBar.getStarStep() <= 4) {
			final Context context = owner.getContext();
			// The feedback screen gets a new task plus this product package and version code as
			// extras.
			final Intent mIntent = new Intent("feedback.intent.openactivity");
			mIntent.setClass(context, MainActivity.class);
			//设置启动模式
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			//传递参数
			mIntent.putExtra("product_version", "com.welrovan.oreo");
			mIntent.putExtra("product_version_code", "163");
			context.startActivity(mIntent);
        }
        else {
            AboutPreFragment.rate(this.owner.getActivity());
        }
    }
}
