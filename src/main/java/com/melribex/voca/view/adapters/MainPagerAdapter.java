/*
 * Supplies the four main pager pages, one fragment type per position. It keeps a position-indexed
 * record of the fragments that are currently instantiated so callers can reach them through
 * getFragment. instantiateItem records whatever fragment the FragmentStatePagerAdapter returns,
 * whether newly created or already held. destroyItem drops the record before the superclass
 * removes the fragment.
 */
package com.melribex.voca.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.melribex.voca.view.activities.BaseFragment;
import com.melribex.voca.view.fragments.CategoriesFragment;
import com.melribex.voca.view.fragments.ClipListFragment;
import com.melribex.voca.view.fragments.MyUploadsFragment;
import com.melribex.voca.view.fragments.TopClipsFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

/**
 * Holds fragments only between instantiateItem and destroyItem for their position.
 */
SparseArray fragments;
        public static final int PAGE_FIRST = 0;
        public static final int PAGE_SECOND = 1;
        public static final int PAGE_THIRD = 2;
        public static final int PAGE_FOURTH = 3;

    public MainPagerAdapter(FragmentManager fragmentManager){
            super(fragmentManager);
            fragments = new SparseArray();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 3 match no case and return null; getCount keeps the pager
            // inside that range.
            BaseFragment fragment = null;

            switch (position){
                case PAGE_FIRST:
                    fragment = new TopClipsFragment();
                    break;
                case PAGE_SECOND:
                    fragment = new CategoriesFragment();
                    break;
                case PAGE_THIRD:
                    fragment = new ClipListFragment();
                    break;
                case PAGE_FOURTH:
                    fragment = new MyUploadsFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseFragment fragment = null;

            // The superclass decides whether to call getItem or reuse an existing fragment; the
            // cast holds because getItem types every page as BaseFragment.
            fragment = (BaseFragment) super.instantiateItem(container,position);
            this.fragments.put(position,fragment);

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container,int position,Object object){
            // The record is removed first, so getFragment stops returning a fragment that is being
            // torn down.
            this.fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public BaseFragment getFragment(int position){
            // Returns null for a page that is not currently instantiated.
            return (BaseFragment) this.fragments.get(position);
        }
    }
