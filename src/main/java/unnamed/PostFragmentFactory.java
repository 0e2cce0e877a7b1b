/*
 * Maps a post id to a concrete theme fragment class and creates the fragment through
 * BaseThemeFragment.newInstance, passing the id along.
 */
package unnamed;

public class PostFragmentFactory {

	private static final String TAG = PostFragmentFactory.class.getSimpleName();

    public static BaseThemeFragment createPostFragment(int postId) {
		Class<? extends BaseThemeFragment> fc;
		switch (postId) {
			case 101:
				fc = ThemeListFragment.class;
				break;
			case 102:
				fc = HotThemeListFragment.class;
				break;
			default:
				// Any id other than 101 or 102, for example 103, fails here.
				throw new IllegalArgumentException("wrong postid:"+postId);
		}
		return BaseThemeFragment.newInstance(fc, postId);
	}
}
