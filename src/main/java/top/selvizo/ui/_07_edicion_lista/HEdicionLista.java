/*
 * Row view holder for the list editor. bindTitular hides inactive rows and, for active ones, shows
 * a zero-padded number plus the name and description of the referenced content read from
 * MContenido. Tapping numbers on two rows opens FDCambioPosicion through the session's activity,
 * with the first row as source. The delete icon opens a confirmation carrying this row's position.
 * Both dialogs report back to EdicionLista.
 */
package top.selvizo.ui._07_edicion_lista;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.HItem;
import top.selvizo.ui.dialogo.FDConfirmar;

public class HEdicionLista extends HItem {

	// Componentes
	private LinearLayout llEdicion;
	private TextView lblNumero;
	private ImageView imaEliminar;

	//Variables
	private ObjDetalle oObjeto;


	public HEdicionLista(LayoutInflater inflater, ViewGroup parent) {
		// Vista principal
		super(inflater, parent, R.layout.i_edicion_lista);
		addComponentes();

		// Oyentes
		lblNumero.setOnClickListener(this);
		imaEliminar.setOnClickListener(this);
	}

	@Override
	public void addComponentes(){
		try {
			llEdicion = itemView.findViewById(R.id.llEdicion);

			lblNumero = itemView.findViewById(R.id.lblNumero);
			lblNombre = itemView.findViewById(R.id.lblNombre);
			lblDescripcion = itemView.findViewById(R.id.lblDescripcion);

			// Tamaños
			lblNumero.setTextSize(oUsuarioActivo.getiLetraT());
			lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
			lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());

			imaEliminar = itemView.findViewById(R.id.imaEliminar);
		} catch (Exception e) {
			mMensaje(e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		if (v == lblNumero) {
			// The session position acts as a one-slot selection. When it is -1 the tap stores this
			// row and colours its number green; the next tap, on any row, uses it as the source.
			if (oSesion.getiPosicion() == -1){
				oSesion.setiPosicion(getAbsoluteAdapterPosition());
				lblNumero.setTextColor(Color.GREEN);
			} else {
				FDCambioPosicion dCambio = new FDCambioPosicion();
				dCambio.setsTitulo(TextoRecurso.getInstance(v.getContext()).sCambiar);
				dCambio.setAntesDespues(oSesion.getiPosicion(), getAbsoluteAdapterPosition());
				dCambio.show(oSesion.getoActivity().getSupportFragmentManager(), TextoRecurso.getInstance(v.getContext()).sCambiar);
				// The selection is cleared at once, and mRefrescar rebinds the rows, which turns
				// the green number back to white.
				oSesion.setiPosicion(-1);
				oSesion.getoActivity().mRefrescar();
			}
		} else if (v == imaEliminar) {

			FDConfirmar dEliminarRenglon = new FDConfirmar();
			dEliminarRenglon.setsTitulo(TextoRecurso.getInstance(v.getContext()).sEliminar);
			dEliminarRenglon.setsMensaje(TextoRecurso.getInstance(v.getContext()).sEliminarPregunta);
			// EdicionLista later uses this position as an index into lstDetalles.
			dEliminarRenglon.setiID(getAbsoluteAdapterPosition());
			dEliminarRenglon.show(oSesion.getoActivity().getSupportFragmentManager(), TextoRecurso.getInstance(v.getContext()).sEliminar);
		}
	}

	public void bindTitular(ObjDetalle oObjeto) {
		try {
			this.oObjeto = oObjeto;
			if (this.oObjeto.iActivo == 0){
				llEdicion.setVisibility(View.GONE);
			} else {
				llEdicion.setVisibility(View.VISIBLE);
				// Numero
				int iNumero = getAbsoluteAdapterPosition() + 1;
				String sNumero = iNumero < 10 ? "0" + iNumero : String.valueOf(iNumero);
				lblNumero.setText(sNumero);
				lblNumero.setTextColor(Color.WHITE);

				ObjContenido oConsulta = MContenido.getInstance(itemView.getContext()).mConsultarPorId(this.oObjeto.iComplemento1);

				// Copies the looked-up name into the detail, so its sNombre follows the stored
				// content.
				this.oObjeto.sNombre = oConsulta.sNombre;

				// Textos
				lblNombre.setText(this.oObjeto.sNombre);
				lblDescripcion.setText(oConsulta.sDescripcion);
			}
			itemView.setVisibility((this.oObjeto.iActivo == 0) ? View.GONE : View.VISIBLE);
		} catch (Exception e) {
			mMensaje(e.getMessage());
		}
	}
}
