package com.zh.carbyticket.ui.widget.popup;

public class EnsurePopup extends com.zh.carbyticket.ui.widget.popup.PopupPaul {
}
