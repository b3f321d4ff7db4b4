/*
 * Supplies one recipe-detail page per id in the given list to a pager. For each position it first
 * looks through the fragments the manager already holds and returns one whose "extrarecipesid"
 * argument equals that id; a new detail fragment is created only when none matches.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garritro.babyhealth.biz.assistedfood.fragment.RecipesDetailFragment;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.List;

public class RecipesAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;

    private ArrayList<Integer> recipeIds = null;

    public RecipesAdapter(FragmentManager fm, ArrayList<Integer> ids) {
        super(fm);
        fragmentManager = fm;
        recipeIds = ids;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list, or a position at or past its end, gives null instead of a page.
        if (recipeIds != null && position < recipeIds.size()) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (Util.getCount(fragments) > 0) {
                int recipeId = recipeIds.get(position);
                // reuse an already created fragment for the same recipe
                for (Fragment fg : fragments) {
                    // Null entries and fragments without arguments are skipped rather than
                    // matched.
                    if (fg != null && fg.getArguments() != null && fg.getArguments().getInt("extrarecipesid") == recipeId) {
                        return fg;
                    }
                }
            }
            return RecipesDetailFragment.newInstance(recipeIds.get(position));
        }
        return null;
    }

    @Override
    public int getCount() {
        return recipeIds.size();
    }
}
