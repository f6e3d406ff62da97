/*
 * Binds one contact-style detail row from an ObjDetalle object and opens a contact dialog when the
 * row is tapped. The constructor looks up the child views and registers this object as their click
 * listener. Each mConfiguracion call stores the object, then sets text sizes from the active user,
 * fills the labels, hides every view and shows again only those with content, and loads the image
 * with Glide or a default drawable. onClick builds an FDContactar dialog for the stored object and
 * shows it through the session's current activity, so mConfiguracion must run before the first
 * tap.
 */
package top.selvizo.ui._06_detalle;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.dialogo.FDContactar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

// Holder Detalle de la clase Objeto_Detalle Contacto [_03_]
public class HDC03_Contacto implements View.OnClickListener {
// Atributos
private final View view; // Vista:
/**
 * Shared user singleton; mTamLetras reads the label sizes from it and onClick passes one size on
 * to the dialog.
 */
private final UsuarioActivo oUsuarioActivo; // Usuario - Activo:
private final Resources recurso; // Recurso:
/**
 * Session singleton that onClick asks for the current activity, whose support fragment manager
 * shows the dialog.
 */
private final ObjSesion oSesion; // Sesión:
/**
 * Replaced on each mConfiguracion call so one holder can show different objects; it is null until
 * the first call, and onClick reads it.
 */
private ObjDetalle oObjeto; // Objeto:

    // Componentes Visuales:
    private TextView lblNombre;
    private TextView lblDescripcion;
    private TextView lblComentario;
    private TextView lblValor;
    private TextView lblComplemento2;
    private TextView lblComplemento3;
    private ImageView imaImagen;

    // Constructor: Iniciar vista:
    public HDC03_Contacto(View view) {
        this.view = view;
        this.recurso = view.getContext().getResources();
        this.oSesion = ObjSesion.getInstance();
        this.oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        // Componentes - Eventos:
        mComponentes();
        // mEventos must run after mComponentes, since it registers listeners on the fields
        // mComponentes fills; the other order would call methods on null views.
        mEventos();
    } // Fin: Contructor.

    // Funciones y Procedimientos.
    // Componentes Visuales:
    private void mComponentes() {
        lblNombre = view.findViewById(R.id.lblNombre);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        lblComentario = view.findViewById(R.id.lblComentario);
        lblValor = view.findViewById(R.id.lblValor);
        lblComplemento2 = view.findViewById(R.id.lblComplemento2);
        lblComplemento3 = view.findViewById(R.id.lblComplemento3);
        imaImagen = view.findViewById(R.id.imaImagen);
    }

    // Eventos:
    private void mEventos() {
        view.setOnClickListener(this);
        imaImagen.setOnClickListener(this);
        lblDescripcion.setOnClickListener(this);
        lblDescripcion.setOnClickListener(this);
        lblComentario.setOnClickListener(this);
        lblValor.setOnClickListener(this);
        lblComplemento2.setOnClickListener(this);
        lblComplemento3.setOnClickListener(this);
    }

    // Configuración:
    public void mConfiguracion(ObjDetalle oObjeto) {
        // Remplazar Objeto:
        this.oObjeto = oObjeto;
        // Y Configurar Holder:
        mTamLetras();
        // These run after the sizes are set: texts first, then every view hidden, then each shown
        // again only when its string is not empty.
        mCargarDatos(); // 1° Cargar datos
        mOcultar(); // 2° Ocultar componentes
        mMostrar(); // 3° Mostrar componentes
    }

    // Letra para Componentes:
    private void mTamLetras() {
        int iTopC, iDescC, iRelC;

        iTopC = oUsuarioActivo.getiLetraD();
        iDescC = oUsuarioActivo.getiLetraC();
        iRelC = oUsuarioActivo.getiLetraC();

        lblNombre.setTextSize(iTopC);
        lblDescripcion.setTextSize(iDescC);
        lblComentario.setTextSize(iDescC);
        lblValor.setTextSize(iDescC);
        lblComplemento2.setTextSize(iRelC);
        lblComplemento3.setTextSize(iRelC);
    }

    // Cargar Datos:
    private void mCargarDatos() {
        // mMostrar later calls isEmpty on each of these strings, so absent values must arrive as
        // empty strings, not null.
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);
    }

    // Ocultar componentes:
    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
    }

    // Mostrar componentes:
    private void mMostrar() {
        // A label is visible only for non-empty text; for example sValor "" leaves lblValor GONE,
        // so no blank line takes space.
        lblNombre.setVisibility((!oObjeto.sNombre.isEmpty()) ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility((!oObjeto.sDescripcion.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility((!oObjeto.sComentario.isEmpty()) ? View.VISIBLE : View.GONE);
        lblValor.setVisibility((!oObjeto.sValor.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility((!oObjeto.sComplemento2.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility((!oObjeto.sComplemento3.isEmpty()) ? View.VISIBLE : View.GONE);
        imaImagen.setVisibility(View.VISIBLE);
        if (oObjeto.sImagen.isEmpty()) {
            // Clearing cancels any Glide request still pending for this view, so an image
            // requested for a previous object cannot replace the default drawable set next.
            Glide.with(imaImagen.getContext()).clear(imaImagen);
            imaImagen.setImageResource(R.drawable.contacto_usuario);
        } else {
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    // Evento Clic:
    @Override
    public void onClick(View view) {
        FDContactar oDialogo = new FDContactar();
        // Takes the context from the field view, because the parameter of the same name is
        // whichever child was tapped.
        oDialogo.setTextoRecurso(TextoRecurso.getInstance(this.view.getContext()));
        oDialogo.setiTamLetra(oUsuarioActivo.getiLetraT());
        oDialogo.mCargarContacto(oObjeto);
        // A new dialog is built on every tap, and the contact string from resources is used as its
        // fragment tag.
        oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.getString(R.string.contactanos));
    }

}
