// Stand-in for the like-button library's listener: told when the user likes or unlikes.
package likes;

public interface LikeListener {
    void onLiked();

    void onUnliked();
}
