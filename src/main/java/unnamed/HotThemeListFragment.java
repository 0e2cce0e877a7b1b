package unnamed;

/**
 * The hot themes (post 102), listed as the new ones are.
 */
public class HotThemeListFragment extends ThemeListFragment {
}
