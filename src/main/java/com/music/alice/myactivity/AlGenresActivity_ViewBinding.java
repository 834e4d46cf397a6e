/*
 * Binds AlGenresActivity's toolbar and RecyclerView fields from the given root view when
 * constructed. unbind nulls them again and may be called only once.
 */
package com.music.alice.myactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.free.music.mp3.song.download.alice.R;

public class AlGenresActivity_ViewBinding implements Unbinder {
  private AlGenresActivity target;

  @UiThread
  public AlGenresActivity_ViewBinding(AlGenresActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the view is missing or has the wrong type.
    // The field name in quotes appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mt, "field 'mToolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.k0, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlGenresActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rv = null;
  }
}
