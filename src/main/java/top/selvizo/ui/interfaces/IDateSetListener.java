package top.selvizo.ui.interfaces;

import top.selvizo.ui.dialogo.FDFecha;

/**
 * Fecha elegida en FDFecha; el mes llega de 1 a 12.
 */
public interface IDateSetListener {
    void onDateSet(FDFecha dialog, int year, int monthOfYear, int dayOfMonth);
}
