/*
 * Wraps an ad slot row view and keeps its ad container, where ImageListAdapter either puts the
 * shared banner or hands the container to a native ad load.
 */
package app.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout adContainer;

    public AdViewHolder(View v) {
        super(v);

        adContainer = v.findViewById(R.id.adView);
        TextView textView = v.findViewById(R.id.tv_test);

    }
}
