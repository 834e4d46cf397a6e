/*
 * Inflates the genres screen, binds it through ButterKnife and sets the toolbar field as the
 * action bar; AdTestCase starts this screen for every ad test. The Unbinder returned by bind is
 * kept so that onDestroy can release the bindings before the superclass runs.
 */
package com.music.alice.myactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.free.music.mp3.song.download.alice.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class AlGenresActivity extends AppCompatActivity {

    Toolbar mToolbar;
    RecyclerView rv;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_genres);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
