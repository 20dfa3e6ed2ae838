package soft.pv.SilentCamera.media;

/**
 * One picture of the media store.
 */
public class ImageItem {
	/** The media store's _id of the picture */
	public long id;

	/**
	 * This id appended to EXTERNAL_CONTENT_URI gives the picture's content Uri.
	 */
	public ImageItem(long id) {
		this.id = id;
	}
}
