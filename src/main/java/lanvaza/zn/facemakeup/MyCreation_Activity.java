/*
 * Reads the output folder once, in onCreate, and turns it into an array of absolute paths sorted
 * newest first. A three-column grid of square cells is built over that array. A tap passes the
 * whole array and the tapped index to ViewImage, so the list stays as it was until the activity is
 * created again.
 */
package lanvaza.zn.facemakeup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import unnamed.BitmapHelper;
import unnamed.lj;

/**
 * Lists the saved pictures, newest first, as thumbnails; a tap opens ViewImage on that picture.
 */
public class MyCreation_Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        File[] files = BitmapHelper.getInstance().getOutputDir(this).listFiles();
        // listFiles gives null rather than an empty array when the folder can't be listed; an
        // empty array keeps the sort, the loop and getItemCount working.
        if (files == null) {
            files = new File[0];
        }
        // Ascending lastModified, reversed, puts the newest first: files stamped 300, 100 and 200
        // come out as 300, 200, 100.
        Arrays.sort(files, Collections.reverseOrder((a, b) -> Long.compare(a.lastModified(), b.lastModified())));
        final String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        findViewById(R.id.empty).setVisibility(paths.length == 0 ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.creations);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView thumbnail = new ImageView(MyCreation_Activity.this);
                // Each cell is a third of the screen width on both sides, so three fill a row of
                // the grid.
                int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
                thumbnail.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(thumbnail) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                lj.b(MyCreation_Activity.this).a(paths[position]).a((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(MyCreation_Activity.this, ViewImage.class);
                        intent.putExtra("filepath", paths);
                        // The position is read when the cell is tapped, not when it was bound,
                        // because the holder may be reused for another row.
                        intent.putExtra("position", holder.getAdapterPosition());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return paths.length;
            }
        });
    }
}
