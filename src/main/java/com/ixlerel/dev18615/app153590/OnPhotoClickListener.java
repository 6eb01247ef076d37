package com.ixlerel.dev18615.app153590;

/**
 * Told which photo of a grid was tapped, by its adapter position.
 */
public interface OnPhotoClickListener {
    void onPhotoClicked(int index);
}
