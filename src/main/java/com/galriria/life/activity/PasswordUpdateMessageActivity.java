/*
 * Shows a confirmation screen after a password update. Its only button opens LoginActivity and
 * closes every activity in the task, so Back cannot return here.
 */
package com.galriria.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.galriria.life.R;
import com.galriria.life.databinding.ActivityPasswordUpdateMsgBinding;
import com.galriria.life.utils.Utils;

public class PasswordUpdateMessageActivity extends BaseActivity {

    private ActivityPasswordUpdateMsgBinding binding;
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_update_msg);

        activity = this;
        Utils.setStatusBarColor(activity,getResources().getColor(R.color.lightPink,null));
        setListener();
    }

    void setListener(){

        // finishAffinity closes this screen and those below it, so the login screen becomes the
        // only entry in the task.
        binding.btnDashboard.setOnClickListener(view -> {
            startActivity(new Intent(activity, LoginActivity.class));
            finishAffinity();
        });
    }
}
