package com.zh.carbyticket.ui.widget.popup;

public class ChoiceItemPopup extends com.zh.carbyticket.ui.widget.popup.PopupPaul {
}
