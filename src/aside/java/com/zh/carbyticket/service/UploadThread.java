package com.zh.carbyticket.service;

public class UploadThread {
}
