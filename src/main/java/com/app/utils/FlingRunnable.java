/*
 * Runs a fling animation frame by frame in one of two modes. In mode 0, the constructor puts a
 * TouchImageView into the FLING state, starts a scroller at the current matrix translation within
 * bounds derived from the image and view sizes, and run moves the image matrix by each frame's
 * change in position. In mode 1, the constructor only creates an OverScroller for an ImageHost, so
 * the fling must be started on scroller, and lastX and lastY set, before run does anything. Each
 * run reposts itself with postOnAnimation until the scroller reports it has finished.
 */
package com.app.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.OverScroller;
import android.widget.Scroller;

import zoom.ImageHost;

/**
 * Fling animation for a {@link TouchImageView} (mode 0) or an {@link ImageHost} (mode 1).
 */
public final class FlingRunnable implements Runnable {

    public final int mode;

    public final Object target;

    /**
     * Holds a FlingScroller in mode 0 and an OverScroller in mode 1, which is why each use casts
     * it according to mode.
     */
    public Object scroller;

    /**
     * The position reached on the previous frame, so each frame moves only by the difference since
     * then.
     */
    public int lastX;
    public int lastY;

    public FlingRunnable(final ImageHost imageView, final Context context) {
        this.mode = 1;
        this.target = imageView;
        this.scroller = new OverScroller(context);
    }

    public FlingRunnable(TouchImageView aThis, int velocityX, int velocityY) {
        this.mode = 0;
        this.target = aThis;
        TouchImageView.setState(aThis, TouchState.FLING);

        scroller = new FlingScroller(aThis, aThis.context);
        {
            // Loads the current matrix so the fling starts from the image's present translation.
            aThis.currentMatrix.getValues(aThis.matrixValues);
        }

        int startX = (int) aThis.matrixValues[Matrix.MTRANS_X];
        int minX, maxX, minY, maxY;

        int startY = (int) aThis.matrixValues[Matrix.MTRANS_Y];

        // Example: an image 1500 wide in a view 1000 wide gives minX = -500 and maxX = 0, so the
        // translation stays between -500 and 0. When the image fits, both bounds equal startX and
        // there is no horizontal movement.
        if (TouchImageView.getImageWidth(aThis) > aThis.viewWidth) {
            minX = aThis.viewWidth - (int) TouchImageView.getImageWidth(aThis);
            maxX = 0;

        } else {
            maxX = minX = startX;
        }

        if (TouchImageView.getImageHeight(aThis) > aThis.viewHeight) {
            minY = aThis.viewHeight - (int) TouchImageView.getImageHeight(aThis);
            maxY = 0;

        } else {
            maxY = minY = startY;
        }

        FlingScroller flingScroller = (FlingScroller) scroller;
        if (flingScroller.useScroller) {
            ((Scroller) flingScroller.scroller).fling(startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY);
        } else {
            ((OverScroller) flingScroller.overScroller).fling(startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY);
        }

        lastX = startX;
        lastY = startY;
    }

    public final void stop() {
        switch (this.mode) {
            case 0:
                // run sets scroller to null once the fling is finished, so a stop after that
                // returns without touching the state.
                if ((FlingScroller) scroller == null) return;
                TouchImageView.setState((TouchImageView) target, TouchState.NONE);
                FlingScroller flingScroller = (FlingScroller) this.scroller;
                if (flingScroller.useScroller) {
                    ((Scroller) flingScroller.scroller).forceFinished(true);
                } else {
                    ((OverScroller) flingScroller.overScroller).forceFinished(true);
                }
                break;
            default:
                ((OverScroller) this.scroller).forceFinished(true);
                break;
        }

    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TouchImageView anim = (TouchImageView) target;

                int newX, newY, deltaX, deltaY;

                FlingScroller flingScroller = (FlingScroller) this.scroller;
                boolean animationFinished;
                if (flingScroller.useScroller) {
                    animationFinished = ((Scroller) flingScroller.scroller).isFinished();
                } else {
                    animationFinished = ((OverScroller) flingScroller.overScroller).isFinished();
                }

                if (animationFinished) {
                    // Dropping the scroller ends the loop, since nothing reposts this runnable.
                    this.scroller = null;
                } else {
                    boolean computeScrollOffset;
                    if (flingScroller.useScroller) {
                        computeScrollOffset = ((Scroller) flingScroller.scroller).computeScrollOffset();
                    } else {
                        computeScrollOffset = ((OverScroller) flingScroller.overScroller).computeScrollOffset();
                    }

                    // computeScrollOffset returns false once the fling is done, which also ends
                    // the reposting.
                    if (computeScrollOffset) {

                        if (flingScroller.useScroller) {
                            newX = ((Scroller) flingScroller.scroller).getCurrX();
                        } else {
                            newX = ((OverScroller) flingScroller.overScroller).getCurrX();
                        }

                        if (flingScroller.useScroller) {
                            newY = ((Scroller) flingScroller.scroller).getCurrY();
                        } else {
                            newY = ((OverScroller) flingScroller.overScroller).getCurrY();
                        }

                        deltaX = newX - lastX;

                        deltaY = newY - lastY;

                        lastX = newX;
                        lastY = newY;
                        anim.currentMatrix.postTranslate(deltaX, deltaY);

                        // fixTranslation is applied after the move and before the matrix is set on
                        // the view.
                        anim.fixTranslation();

                        anim.setImageMatrix(anim.currentMatrix);

                        anim.postOnAnimation(this);
                    }
                }

                break;
            }

            default:
                if (!((OverScroller) scroller).isFinished()) {

                    if (((OverScroller) scroller).computeScrollOffset()) {

                        int deltaX, deltaY;
                        int newX = ((OverScroller) scroller).getCurrX();
                        int newY = ((OverScroller) scroller).getCurrY();
                        ImageHost imageView = ((ImageHost) target);

                        // In this mode the sign is reversed: the matrix moves opposite to the
                        // scroller's change in coordinates.
                        deltaY = lastY - newY;
                        deltaX = lastX - newX;

                        imageView.matrix.postTranslate(
                                deltaX, deltaY);
                        imageView.applyMatrix();

                        lastX = newX;
                        lastY = newY;

                        imageView.view.postOnAnimation(this);

                    }
                }
                break;
        }
    }
}
