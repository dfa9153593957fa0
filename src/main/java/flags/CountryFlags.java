package flags;

import ke.co.mtiba.member.R;

/**
 * Flag drawables of the countries the app serves; a country without its own flag shows the
 * default (Kenyan) one.
 */
public final class CountryFlags {

    public static final int FLAG_NIGERIA = R.drawable.ic_nigeria_flag;
    public static final int FLAG_TANZANIA = R.drawable.ic_tanzania_flag;
    /**
     * The fallback for every country not listed above, Kenya included.
     */
    public static final int FLAG_DEFAULT = R.drawable.ic_kenya_flag;

    private CountryFlags() {
    }
}
