package com.zh.carbyticket.ui.widget.popup;

public class CameraPopup extends com.zh.carbyticket.ui.widget.popup.PopupPaul {
}
