/*
 * Confirmation dialog for moving a row. It shows the source and target positions given through
 * setAntesDespues and, on accept, hands itself to the listener so the caller can read getiAntes
 * and getiDespues. Cancel does nothing.
 */
package top.selvizo.ui._07_edicion_lista;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import top.selvizo.activity.R;
import top.selvizo.ui.dialogo.FDialogo;

public class FDCambioPosicion extends FDialogo {

	private String sTitulo = "";

	/**
	 * Zero-based adapter positions; -1 means not set.
	 */
	private int iAntes = -1;
	private int iDespues = -1;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// addComponentes reads iAntes and iDespues, so setAntesDespues must be called before the
		// dialog is shown.
		addComponentes(R.layout.d_cambio_posicion);
		builder.setView(v);
		builder.setTitle(sTitulo);
		builder.setPositiveButton(R.string.aceptar, (dialog, which) -> mListenerBoton.onDialogPositiveClick(FDCambioPosicion.this));
		builder.setNegativeButton(R.string.cancelar, null);
		return builder.create();
	}

	@Override
	protected void addComponentes(int iResLayout){
		super.addComponentes(iResLayout);

		// Componentes
		TextView lblMensaje = v.findViewById(R.id.lblMensaje);
		TextView lblAntes = v.findViewById(R.id.lblAntes);
		TextView lblDespues = v.findViewById(R.id.lblDespues);

		// Tamaño
		lblMensaje.setTextSize(oUsuarioActivo.getiLetraD());
		lblAntes.setTextSize(oUsuarioActivo.getiLetraT());
		lblDespues.setTextSize(oUsuarioActivo.getiLetraT());

		// Numeros
		int iNumeroAntes = iAntes + 1;
		int iNumeroDespues = iDespues + 1;
		String sAntes = iNumeroAntes < 10 ? "0" + iNumeroAntes : String.valueOf(iNumeroAntes);
		String sDespues = iNumeroDespues < 10 ? "0" + iNumeroDespues : String.valueOf(iNumeroDespues);

		lblAntes.setText(sAntes);
		lblDespues.setText(sDespues);
	}

	public void setAntesDespues(int iAntes, int iDespues) {
		this.iAntes = iAntes;
		this.iDespues = iDespues;
	}

	public void setsTitulo(String sTitulo) {
		this.sTitulo = sTitulo;
	}

	public int getiAntes() {
		return iAntes;
	}

	public int getiDespues() {
		return iDespues;
	}
}
