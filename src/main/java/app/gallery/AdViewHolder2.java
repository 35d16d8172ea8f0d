/*
 * Row holder for GifsAdapter's ad slots; it keeps the one frame that the adapter fills with the
 * shared banner or hands to a native ad listener.
 */
package app.gallery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

public final class AdViewHolder2 extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;

    public AdViewHolder2(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.adView);
        itemView.findViewById(R.id.tv_test);
    }
}
