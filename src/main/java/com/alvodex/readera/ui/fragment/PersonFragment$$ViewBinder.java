/*
 * Connects PersonFragment to its inflated layout: bind looks up each required view by id, casts it
 * into the matching fragment field and wires the toperson view's click to the fragment's onClick,
 * while unbind clears the seven view fields again.
 */
package com.alvodex.readera.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alvodex.readera.R;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.topaly, "field 'toPlay'");
    target.toPlay = finder.castView(view, R.id.topaly, "field 'toPlay'");
    view = finder.findRequiredView(source, R.id.bookdollar, "field 'bookdollar'");
    target.bookdollar = finder.castView(view, R.id.bookdollar, "field 'bookdollar'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'userPhoto'");
    target.userPhoto = finder.castView(view, R.id.profile_image, "field 'userPhoto'");
    view = finder.findRequiredView(source, R.id.layoutplay, "field 'layout'");
    target.layout = finder.castView(view, R.id.layoutplay, "field 'layout'");
    view = finder.findRequiredView(source, R.id.person_signiture, "field 'signature'");
    target.signature = finder.castView(view, R.id.person_signiture, "field 'signature'");
    view = finder.findRequiredView(source, R.id.toperson, "method 'onClick'");
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap opens the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field references are released here; the fragment must not touch these views after
    // unbind.
    target.mRecyclerView = null;
    target.toPlay = null;
    target.bookdollar = null;
    target.nickName = null;
    target.userPhoto = null;
    target.layout = null;
    target.signature = null;
  }
}
