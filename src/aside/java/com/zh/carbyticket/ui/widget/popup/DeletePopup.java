package com.zh.carbyticket.ui.widget.popup;

public class DeletePopup extends com.zh.carbyticket.ui.widget.popup.PopupPaul {
}
