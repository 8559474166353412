package app.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.ImageBinding;

import d.m.b.m;

import e.b.a.b_2;
import e.b.a.h_2;
import e.b.a.m.u.e.c_2;

import f.l.b.g_2;

import java.util.Objects;

import sk.talberel.makeup.R;

public final class ImageDetailFragment extends m {
	public ImageBinding binding;
	public String imageUri;
	
	@Override
	public void N(@Nullable final Bundle savedInstanceState) {
		super.N(savedInstanceState);
		
		// The arguments may be missing, and then imageUri stays null.
		final Bundle args = t_2;
		imageUri = args == null ? null : args.getString("uri");
	}
	
	@NonNull
	@Override
	public View R(@NonNull final LayoutInflater inflater,
	              @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
		g_2.e(inflater, "inflater");
		
		final View view = inflater.inflate(R.layout.item_image_detail, container, false);
		// The inflated root is the image view itself, and it serves as both the root and the image
		// of the binding.
		Objects.requireNonNull(view, "rootView");
		final AppCompatImageView imageView = (AppCompatImageView) view;
		binding = new ImageBinding(imageView, imageView);
		return imageView;
	}
	
	@Override
	public void j0(@NonNull final View view, @Nullable final Bundle state) {
		g_2.e(view, "view");
		
		// The placeholder drawable shows while the image loads, and when imageUri is null.
		final h_2 request = ((h_2) b_2.d(q0()).m(imageUri)
				.j(R.drawable.placeholder_square_dark))
				.D(c_2.c());
		// Runs after R, which sets the binding this target comes from.
		request.A(binding.second);
	}
}
