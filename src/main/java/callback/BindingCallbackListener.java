package callback;

/**
 * Receiver of the click callbacks that a data binding wires to its views: the bindings implement
 * it, and ClickHandler calls it with the source id the binding gave that view.
 */
public interface BindingCallbackListener {

    void onClick(int sourceId);
}
