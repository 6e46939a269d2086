package com.galvezo.centreweighmentweb.Models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Bluetooth printer and USB states for the status lines. The LiveData are static, so an update
 * made through any instance (fragment or activity scoped) reaches every observer.
 */
public class DynamicViewModel extends ViewModel {
    private static final MutableLiveData<String> BTPrinterLiveData = new MutableLiveData<>();
    private static final MutableLiveData<String> USBLiveData = new MutableLiveData<>();

    public LiveData<String> getBTPrinterLiveData() {
        return BTPrinterLiveData;
    }

    public LiveData<String> getUSBLiveData() {
        return USBLiveData;
    }

    public void BTPrinterupdateValue(String value) {
        BTPrinterLiveData.postValue(value);
    }

    public void USBupdateValue(String value) {
        USBLiveData.postValue(value);
    }
}
