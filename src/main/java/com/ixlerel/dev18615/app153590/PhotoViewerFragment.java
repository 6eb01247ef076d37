package com.ixlerel.dev18615.app153590;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo viewer: the photo, its title and its caption.
 */
public class PhotoViewerFragment extends Fragment {

    private ImageLoader imageLoader;
    private TextView title;
    private TextView caption;
    private float captionTextSize;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean captionsShown, ImageLoader loader) {
        final Bundle args = new Bundle();
        args.putString("assetPath", assetPath);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("captionsShown", captionsShown);
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        fragment.imageLoader = loader;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final View view = inflater.inflate(R.layout.photo_viewer, container, false);
        title = view.findViewById(R.id.title);
        caption = view.findViewById(R.id.caption);
        title.setText(args.getString("title"));
        caption.setText(args.getString("caption"));
        captionTextSize = caption.getTextSize();

        // A fragment restored by the FragmentManager was not given a loader.
        if (imageLoader == null) imageLoader = ImageLoader.getInstance(getActivity());
        final String assetPath = args.getString("assetPath");
        final ImageView image = view.findViewById(R.id.image);
        image.setTag(assetPath);
        final BitmapDrawable cached = imageLoader.load(assetPath, new ImageLoadTask(image, assetPath));
        if (cached != null) {
            image.setImageDrawable(cached);
            image.setTag(null);
        }
        registerForContextMenu(image);

        setCaptionVisible(args.getBoolean("captionsShown"), false);
        return view;
    }

    /**
     * Shows or hides the title and caption; a page whose view is not made yet keeps the state for
     * it. resetTextSize puts the caption's text size back to its default.
     */
    public void setCaptionVisible(boolean visible, boolean resetTextSize) {
        getArguments().putBoolean("captionsShown", visible);
        if (title == null) return;
        title.setVisibility(visible ? View.VISIBLE : View.GONE);
        caption.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (resetTextSize) caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTextSize);
    }
}
