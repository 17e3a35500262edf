package com.zh.carbyticket.ui.widget.popup;

public class BackTicketPopup extends com.zh.carbyticket.ui.widget.popup.PopupPaul {
}
