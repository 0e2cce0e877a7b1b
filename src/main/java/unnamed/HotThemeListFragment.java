package unnamed;

/** Post 102, listed as post 101 is. */
public class HotThemeListFragment extends ThemeListFragment {
}
