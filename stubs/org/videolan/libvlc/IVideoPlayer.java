// Stand-in for VLC's video player interface: the screen that draws the picture and is told its
// size.
package org.videolan.libvlc;

public interface IVideoPlayer {
    void setSurfaceSize(int width, int height, int visible_width, int visible_height, int sar_num, int sar_den);
}
