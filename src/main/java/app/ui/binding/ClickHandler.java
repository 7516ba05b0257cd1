/*
 * Listener that reads text from one of two inputs on an EditFormBinding through a_2.v and writes
 * it back through that binding's setter. label 0 selects the nameInput/setNameText pair, and any
 * other value selects the emailInput/setEmailText pair.
 */
package app.ui.binding;

import a.a_2;

public final class ClickHandler
        implements ViewListener {

    /**
     * Fixed at construction, so one handler instance always serves the same input.
     */
    public final int label;

    public final EditFormBinding cardIcon;

    public ClickHandler(EditFormBinding cardIcon, int label) {
        this.label = label;
        this.cardIcon = cardIcon;
    }

    // Copies the edited text back into the binding: 0 for the name, otherwise the email.
    @Override
    public final void g() {
        EditFormBinding binding;
        switch(label) {
            default:
                binding = this.cardIcon;
                // The result of a_2.v for the input view becomes the binding's new value.
                // emailLabel is read but never passed on.
                String value = a_2.v(cardIcon.emailInput);
                String emailLabel = cardIcon.emailText;
                if (binding != null) {
                    binding.setEmailText(value);
                }
                break;
            case 0:
                binding = this.cardIcon;
                value = a_2.v(cardIcon.nameInput);
                emailLabel = cardIcon.nameText;
                if (binding != null) {
                    binding.setNameText(value);
                    break;
                }
                break;
        }
        return;
    }
}
