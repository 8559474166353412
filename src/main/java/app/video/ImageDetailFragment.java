/*
 * Shows one image full size. The URI comes from the "uri" argument read in onCreate, the inflated
 * layout root is itself the image view wrapped in an ImageBinding, and onViewCreated has Glide
 * load the URI into it with a placeholder and a cross-fade. The order onCreate, onCreateView,
 * onViewCreated matters because each step reads the field the previous one set.
 */
package app.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.ui.binding.ImageBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import sk.talberel.makeup.R;

public final class ImageDetailFragment extends Fragment {
	public ImageBinding binding;
	public String imageUri;
	
	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final Bundle args = getArguments();
		// With no arguments bundle, or no "uri" key in it, imageUri stays null.
		imageUri = args == null ? null : args.getString("uri");
	}
	
	@NonNull
	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater,
	              @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		
		final View view = inflater.inflate(R.layout.item_image_detail, container, false);
		Objects.requireNonNull(view, "rootView");
		// The cast requires the layout's root element to be an AppCompatImageView; any other root
		// throws ClassCastException here.
		final AppCompatImageView imageView = (AppCompatImageView) view;
		binding = new ImageBinding(imageView, imageView);
		return imageView;
	}
	
	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle state) {
		Intrinsics.checkNotNullParameter(view, "view");
		
		final RequestBuilder<?> request = Glide.with(requireContext()).load(imageUri)
				.placeholder(R.drawable.placeholder_square_dark)
				.transition(DrawableTransitionOptions.withCrossFade());
		// Runs after onCreateView, which sets the binding this target comes from.
		request.into(binding.second);
	}
}
