package utils;

/**
 * Receives the click on a button of a dialog made by {@link DialogUtils#createDialog}.
 */
public interface DialogCallback {

    /**
     * @param buttonId the id of the clicked button, {@code R.id.positiveButton} or
     *                 {@code R.id.negativeButton}
     */
    void onButtonClick(int buttonId);
}
