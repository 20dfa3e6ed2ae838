package soft.pv.SilentCamera;

/**
 * The styleable that view/PicturePreviewView reads by index; declared in res/values/attrs.xml.
 */
public class PicturePreviewAttrs {
	public static final int[] PicturePreviewView = R.styleable.PicturePreviewView;
}
