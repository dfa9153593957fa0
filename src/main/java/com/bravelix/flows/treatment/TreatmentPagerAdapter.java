/*
 * Backs a ViewPager2 with one AccountTreatmentsFragment per DomainAccount, in list order, and
 * passes each account's id as the "key_account_ref" long argument.
 */
package com.bravelix.flows.treatment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.domain.DomainAccount;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TreatmentPagerAdapter extends FragmentStateAdapter {
    private final List<DomainAccount> accounts;


    public TreatmentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<DomainAccount> accounts) {
        super(fragmentManager, lifecycle);
        this.accounts = accounts;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built on each call; FragmentStateAdapter calls this when a page is
        // needed.
        AccountTreatmentsFragment fragment = new AccountTreatmentsFragment();
        Bundle bundle = new Bundle();
        Long id = accounts.get(position).getId();
        // A null id is stored as -1L, since a Bundle long cannot hold null.
        bundle.putLong("key_account_ref", id != null ? id : -1L);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
