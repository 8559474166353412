/*
 * Lists videos as cards, each with a Glide thumbnail, the name, a formatted duration and a
 * human-readable file size. Each bind computes both texts from the Video and attaches a
 * VideoClickListener. That listener opens the video through the fragment held in fragmentRef.
 * Lists are diffed with Video.diffCallback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.model.Video;
import app.ui.binding.CardTextBinding;
import app.video.VideoLibraryFragment;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.makeup.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class VideoAdapter extends ListAdapter<Video, VideoAdapter.VideoViewHolder> {
    /**
     * Weak so that pending clicks cannot keep the library fragment alive.
     */
    public final WeakReference<VideoLibraryFragment> fragmentRef;

    public VideoAdapter(VideoLibraryFragment fragment) {
        super(Video.diffCallback);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragmentRef = new WeakReference<>(fragment);
    }
    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardTextBinding binding = CardTextBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Video video = getItem(position);
        Intrinsics.checkNotNullExpressionValue(video, "getItem(position)");
        holder.bind(video);
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final CardTextBinding binding;

        public VideoViewHolder(CardTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(VideoAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(Video video) {
            Intrinsics.checkNotNullParameter(video, "video");


            Glide.with(this.itemView.getContext())
                    .load(video.uri)
                    .placeholder(R.drawable.placeholder)
                    .into(this.binding.image);
            // The name goes into subtitle and the duration into title.
            this.binding.subtitle.setText(video.name);

            // duration as [hh:]mm:ss, hours left out when zero
            TextView duration = this.binding.title;
            // Integer division by 1000 drops any remainder. Example: 3725000 gives 3725 s, so
            // hours 1, minutes 125 / 60 = 2 and seconds 5, shown as 01:02:05. 125000 gives 00: for
            // hours, which is dropped, so the text is 02:05.
            long duration_sec = video.duration / 1000;
            String hours = String.format("%02d:", new Object[]{duration_sec / 3600});
            String hours2 = Intrinsics.areEqual(hours, "00:") ? "" : hours;
            Object[] objArr = new Object[1];
            objArr[0] = (duration_sec % 3600) / 60;
            String format = String.format("%02d:", objArr);
            CharSequence hours3 = format;
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            duration.setText(Intrinsics.stringPlus(hours2, hours3) + String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(duration_sec % 60)}, 1)));
            Intrinsics.checkNotNullExpressionValue(duration, "");
            // The nested comparison is a sign test: a positive duration gives 0, View.VISIBLE,
            // while zero or a negative one gives 8, View.GONE.
            duration.setVisibility((video.duration > 0 ? 1 : (video.duration == 0 ? 0 : -1)) > 0 ? 0 : 8);

            // human readable file size
            TextView price = this.binding.price;
            double b = (double) video.size;
            String format2;
            if (b < 1024.0d) {
                format2 = Intrinsics.stringPlus(String.valueOf(video.size), " B");
            } else {
                // z is the floor of the base-1024 logarithm; it is the power of 1024 to divide by
                // and one past the index of its letter in KMGTPE.
                int z = (int) (Math.log(b) / Math.log(1024.0d));
                String str = "KMGTPE";
                // Example: 512 bytes stays 512 B. 1536 gives z = 1, 1536 / 1024 = 1.5 and the
                // letter K, so 1.50 KB. 5242880 gives z = 2 and 5.00 MB. %.2f uses the default
                // locale's decimal separator.
                format2 = String.format("%.2f %sB", Arrays.copyOf(new Object[]{Double.valueOf(b / Math.pow(1024.0d, (double) z)), Character.valueOf(str.charAt(z - 1))}, 2));
                Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
            }
            price.setText(format2);

            // Replaced on every bind so a recycled card opens the video it now shows.
            this.binding.getRoot().setOnClickListener(new VideoClickListener(VideoAdapter.this, video));
        }
    }
}
