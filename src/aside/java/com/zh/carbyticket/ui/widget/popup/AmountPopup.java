package com.zh.carbyticket.ui.widget.popup;

public class AmountPopup extends com.zh.carbyticket.ui.widget.popup.PopupPaul {
}
