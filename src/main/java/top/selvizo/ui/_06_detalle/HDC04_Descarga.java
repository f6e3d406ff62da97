/*
 * Binds one download-style detail row from an ObjDetalle object and opens its linked file when the
 * row is tapped. The constructor looks up the child views and registers click listeners; each
 * mConfiguracion call stores the object, sets text sizes from the active user, fills the labels,
 * hides every view and shows again only those with content, then loads the image with Glide or a
 * download drawable. onClick hands the stored object's sLink to a HiloAbrirArchivo, so
 * mConfiguracion must run before the first tap.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.hilo.HiloAbrirArchivo;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.objeto.UsuarioActivo;

// Holder Detalle de la clase Objeto_Detalle Descarga [_04_]
public class HDC04_Descarga implements View.OnClickListener {
// Atributos
private final View view; // Vista:
private final UsuarioActivo oUsuarioActivo; // Usuario - Activo:
/**
 * Replaced on each mConfiguracion call so the holder can be reused; null until then, and onClick
 * reads its sLink.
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
    public HDC04_Descarga(View view) {
        this.view = view;
        this.oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        // Componentes - Eventos:
        mComponentes();
        // Must follow mComponentes, which fills the fields this registers listeners on.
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
        // The row, image, name and description each call onClick; the other labels get no listener
        // of their own.
        lblNombre.setOnClickListener(this);
        lblDescripcion.setOnClickListener(this);
    }

    // Configuración:
    public void mConfiguracion(ObjDetalle oObjeto) {
        // Remplazar Objeto:
        this.oObjeto = oObjeto;
        // Y Configurar Holder:
        mTamLetras();
        mCargarDatos(); // 1° Cargar datos
        mOcultar(); // 2° Ocultar componentes
        mMostrar(); // 3° Mostrar componentes
    }

    // Letra para Componentes:
    private void mTamLetras() {
        int iTopC, iDescC, iRelC;

        // Name uses the T size, description and value the D size, comment and both complements the
        // C size.
        iTopC = oUsuarioActivo.getiLetraT();
        iDescC = oUsuarioActivo.getiLetraD();
        iRelC = oUsuarioActivo.getiLetraC();

        lblNombre.setTextSize(iTopC);
        lblDescripcion.setTextSize(iDescC);
        lblComentario.setTextSize(iRelC);
        lblValor.setTextSize(iDescC);
        lblComplemento2.setTextSize(iRelC);
        lblComplemento3.setTextSize(iRelC);
    }

    // Cargar Datos:
    private void mCargarDatos() {
        // mMostrar calls isEmpty on each of these strings, so absent values must be empty strings,
        // not null.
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
        // Each label is visible only for non-empty text; an empty sComentario leaves lblComentario
        // GONE.
        lblNombre.setVisibility((!oObjeto.sNombre.isEmpty()) ? View.VISIBLE : View.GONE);
        lblDescripcion.setVisibility((!oObjeto.sDescripcion.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComentario.setVisibility((!oObjeto.sComentario.isEmpty()) ? View.VISIBLE : View.GONE);
        lblValor.setVisibility((!oObjeto.sValor.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComplemento2.setVisibility((!oObjeto.sComplemento2.isEmpty()) ? View.VISIBLE : View.GONE);
        lblComplemento3.setVisibility((!oObjeto.sComplemento3.isEmpty()) ? View.VISIBLE : View.GONE);
        imaImagen.setVisibility(View.VISIBLE);
        if (oObjeto.sImagen.isEmpty()) {
            // Clearing cancels a Glide load still pending for this view from a previous object
            // before the download drawable is set.
            Glide.with(imaImagen.getContext()).clear(imaImagen);
            imaImagen.setImageResource(R.drawable.i_descarga);
        } else {
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    // Evento Clic:
    @Override
    public void onClick(View view) {
        // A new HiloAbrirArchivo gets the tapped view's context and the current object's link on
        // every tap and is started with execute().
        HiloAbrirArchivo oHilo = new HiloAbrirArchivo(view.getContext(), this.oObjeto.sLink);
        oHilo.execute();
    }
}
