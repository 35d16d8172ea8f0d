package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.myDestiny.Gifs.WishesMessages.French_Goodnight.R;

/**
 * A 4K list cell (item_4kwallpaper_big): the image, its name and the live and VIP badges.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image, liveIcon, vipIcon;
    public final TextView titleText;

    public ImageViewHolder(View v) {
        super(v);
        image = v.findViewById(R.id.iv_wall);
        titleText = v.findViewById(R.id.tv_wall_cat);
        // findViewById returns null for any id that item_4kwallpaper_big lacks; these fields are
        // not checked here.
        liveIcon = v.findViewById(R.id.iv_live);
        vipIcon = v.findViewById(R.id.ivVIP);
    }
}
