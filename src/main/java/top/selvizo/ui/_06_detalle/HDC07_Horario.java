package top.selvizo.ui._06_detalle;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Binds one schedule row. Only non-empty labels are shown, and lblValor is filled but left hidden.
 * With no image, the clock icon is shown.
 */
public class HDC07_Horario implements View.OnClickListener {

	//Controles
	private TextView
			lblNombre, lblDescripcion, lblComentario,
			lblValor, lblComplemento2, lblComplemento3;
	private ImageView imaImagen;

	private ObjDetalle oObjeto;

	//Global
	private final Resources recurso;
	private final ObjSesion oSesion;
	private final UsuarioActivo oUsuarioActivo;
	private final View view;

	public HDC07_Horario(View view) {
		this.view = view;
		recurso = view.getContext().getResources();
		oSesion = ObjSesion.getInstance();
		oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
		mComponentes();
		mEventos();
	}

	/**
	 * Instaciar o crear los objetos
	 */
	private void mComponentes() {
		lblNombre = view.findViewById(R.id.lblNombre);
		lblDescripcion = view.findViewById(R.id.lblDescripcion);
		lblComentario = view.findViewById(R.id.lblComentario);
		lblValor = view.findViewById(R.id.lblValor);
		lblComplemento2 = view.findViewById(R.id.lblComplemento2);
		lblComplemento3 = view.findViewById(R.id.lblComplemento3);
		imaImagen = view.findViewById(R.id.imaImagen);
	}

	/**
	 * Crear eventos.
	 */
	private void mEventos() {
		imaImagen.setOnClickListener(this);
	}

	/**
	 * Metodo para configrar las vistas para el objeto de detalle de horario.
	 *
	 * @param oObjeto objeto de detalle con informacion para imprimir.
	 */
	public void mConfiguracion(ObjDetalle oObjeto) {
		// Everything is hidden before mMostrar reveals the non-empty parts, so a reused holder
		// keeps nothing from its previous object.
		this.oObjeto = oObjeto;
		mTamLetras();
		mCargarDatos();
		mOcultar();
		mMostrar();
	}

	/**
	 * Metodo para manejar el tamaño de la letra para los objetos de detalle de horario.
	 */
	private void mTamLetras() {
		lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
		lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
		lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
		lblValor.setTextSize(oUsuarioActivo.getiLetraC());
		lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
		lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
	}

	/**
	 * Metodo para cargar informacion al objeto de detalle de horario.
	 */
	private void mCargarDatos() {
		lblNombre.setText(oObjeto.sNombre);
		lblDescripcion.setText(oObjeto.sDescripcion);
		lblComentario.setText(oObjeto.sComentario);
		lblValor.setText(oObjeto.sValor);
		lblComplemento2.setText(oObjeto.sComplemento2);
		lblComplemento3.setText(oObjeto.sComplemento3);
	}

	/**
	 * Metodo para ocultar informacion al objeto ui visual de detalle de horario.
	 */
	private void mOcultar() {
		imaImagen.setVisibility(View.GONE);
		lblNombre.setVisibility(View.GONE);
		lblDescripcion.setVisibility(View.GONE);
		lblComentario.setVisibility(View.GONE);
		lblValor.setVisibility(View.GONE);
		lblComplemento2.setVisibility(View.GONE);
		lblComplemento3.setVisibility(View.GONE);
	}

	/**
	 * Metodo para mostrar informacion al objeto ui visual de detalle de horario.
	 */
	private void mMostrar() {
		lblNombre.setVisibility((oObjeto.sNombre.isEmpty()) ? View.GONE : View.VISIBLE);
		lblDescripcion.setVisibility((oObjeto.sDescripcion.isEmpty()) ? View.GONE : View.VISIBLE);
		lblComentario.setVisibility((oObjeto.sComentario.isEmpty()) ? View.GONE : View.VISIBLE);
		lblComplemento2.setVisibility(
				(oObjeto.sComplemento2.isEmpty()) ? View.GONE : View.VISIBLE);
		lblComplemento3.setVisibility(
				(oObjeto.sComplemento3.isEmpty()) ? View.GONE : View.VISIBLE);

		imaImagen.setVisibility(View.VISIBLE);
		// An empty sImagen uses the i_reloj icon. Otherwise Glide loads sImagen as the image
		// source.
		if (oObjeto.sImagen.isEmpty()) {
			Glide.with(imaImagen.getContext()).clear(imaImagen);
			imaImagen.setImageResource(R.drawable.i_reloj);
		} else {
			Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
		}
	}

	/**
	 * Metodo para registrar los eventos click en la ui vista al objeto de horario.
	 *
	 * @param view vista que recibio el click
	 */
	@Override
	public void onClick(View view) {
		// A tap only acts when an image exists. It asks for confirmation with FDConfirmar, passing
		// the image value. The session must hold the current activity for its fragment manager.
		if (view == imaImagen && !oObjeto.sImagen.isEmpty()) {
			FDConfirmar fd = new FDConfirmar();
			fd.setsMensaje(recurso.getString(R.string.ver_imagen_pregunta));
			fd.setsValor(oObjeto.sImagen);
			fd.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.getString(R.string.ver));
		}
	}
}
