/*
 * Shows the forgot-PIN screen; its back button opens login in a fresh task, so no earlier screens
 * remain behind it.
 */
package com.bravelix.flows.forgotpassword;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.BackToolbarBinding;

import com.bravelix.flows.login.LoginActivity;

import ke.co.mtiba.member.R;

import utils.DialogUtils;

public final class ForgotPinActivity extends AppCompatActivity {
    private BackToolbarBinding binding;

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);

        // Assigned before the toolbar and back button below read it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pin);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        DialogUtils.configureWindow(this, false);

        setTitle("");

        // Return to login, replacing the current task
        binding.backButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK takes effect only with NEW_TASK; together they empty the back stack
            // before login starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
