package app.data.dao;

import androidx.lifecycle.LiveData;

import app.model.VideoCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Abstract DAO for video categories; VideoCategoryDaoImpl implements it.
 */
public abstract class VideoCategoryDao {
  /**
   * Empties video_category completely; there is no filter.
   */
  public abstract Object deleteAllVideoCategories(final Continuation<? super Unit> $completion);

  public abstract LiveData<List<VideoCategory>> getAllVideoCategories();
}
