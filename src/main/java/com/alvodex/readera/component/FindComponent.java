/*
 * Declares injection entry points for category, ranking, book-comment and read-record screens.
 * Each method takes an activity or fragment and returns it after injection, drawing on what
 * AppComponent exposes.
 */
package com.alvodex.readera.component;

import com.alvodex.readera.ui.activity.NewCategoryActivity;
import com.alvodex.readera.ui.activity.SubCategoryListActivity;
import com.alvodex.readera.ui.activity.SubRankActivity;
import com.alvodex.readera.ui.activity.TopCategoryListActivity;
import com.alvodex.readera.ui.activity.TopRankActivity;
import com.alvodex.readera.ui.fragment.BookCommentFragment;
import com.alvodex.readera.ui.fragment.NewSubRankFragment;
import com.alvodex.readera.ui.fragment.SubCategoryFragment;
import com.alvodex.readera.ui.fragment.SubRankFragment;
import com.alvodex.readera.ui.fragment.SubReadRecordFragment;

import dagger.Component;

/**
 * Listing AppComponent as a dependency means any implementation of this interface must be given an
 * AppComponent before it can be built.
 */
@Component(dependencies = AppComponent.class)
public interface FindComponent {

    SubCategoryListActivity inject(SubCategoryListActivity subCategoryListActivity);

    TopRankActivity inject(TopRankActivity topRankActivity);

    NewCategoryActivity inject(NewCategoryActivity newCategoryActivity);

    NewSubRankFragment inject(NewSubRankFragment newSubRankFragment);

    SubRankFragment inject(SubRankFragment subRankFragment);

    BookCommentFragment inject(BookCommentFragment bookCommentFragment);

    TopCategoryListActivity inject(TopCategoryListActivity topCategoryListActivity);

    SubCategoryFragment inject(SubCategoryFragment subCategoryFragment);

    SubRankActivity inject(SubRankActivity subRankActivity);

    SubReadRecordFragment inject(SubReadRecordFragment subReadRecordFragment);
}
