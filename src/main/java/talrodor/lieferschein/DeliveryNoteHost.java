package talrodor.lieferschein;

/**
 * The window holding a delivery note preview. It is told before each preview is built.
 */
public interface DeliveryNoteHost {

	/**
	 * Runs before the preview reads its data, so whatever it writes shows in that preview.
	 */
	void onPreviewRefresh();
}
