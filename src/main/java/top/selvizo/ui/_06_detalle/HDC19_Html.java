/*
 * Binds one detail record to a layout that has six labels, a web view and an image. mConfiguracion
 * runs four steps in order. It scales the text sizes from the active user's settings, fills the
 * labels and the web view, hides every label and the image, and then shows only the parts that
 * have content. Tapping the image opens an FDConfirmar dialog that carries the image address.
 * onClick reads oObjeto, so mConfiguracion must run before the image can be tapped.
 */
package top.selvizo.ui._06_detalle;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.ui.dialogo.FDConfirmar;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.UsuarioActivo;

public class HDC19_Html implements View.OnClickListener {
    private final View view;
    private final ObjSesion oSesion;
    private final UsuarioActivo oUsuarioActivo;

    private ObjDetalle oObjeto;

    private TextView lblNombre, lblDescripcion, lblComentario, lblValor, lblComplemento2, lblComplemento3;
    private ImageView imaImagen;
    private WebView wvDetalle;

    public HDC19_Html(View view) {
        this.view = view;
        oSesion = ObjSesion.getInstance();
        oUsuarioActivo = UsuarioActivo.getInstance(view.getContext());
        mComponentes();
        mEventos();
    }

    private void mComponentes() {
        lblNombre = view.findViewById(R.id.lblNombre);
        lblDescripcion = view.findViewById(R.id.lblDescripcion);
        lblComentario = view.findViewById(R.id.lblComentario);
        lblValor = view.findViewById(R.id.lblValor);
        lblComplemento2 = view.findViewById(R.id.lblComplemento2);
        lblComplemento3 = view.findViewById(R.id.lblComplemento3);

        wvDetalle = view.findViewById(R.id.wvDetalle);
        imaImagen = view.findViewById(R.id.imaImagen);

    }

    private void mEventos() {
        imaImagen.setOnClickListener(this);
    }

    /**
     * Stores the record and then runs the steps in a fixed order. mMostrar comes last, so whatever
     * mOcultar hid is decided again from the record's content. Every text field of the record is
     * used with isEmpty(), so the fields must not be null.
     */
    public void mConfiguracion(ObjDetalle oObjeto) {
        this.oObjeto = oObjeto;
        mTamLetras();
        mCargarDatos();
        mOcultar();
        mMostrar();
    }

    /**
     * Titles use the T size, while the description and the value use the D size. The comment and
     * both complements use the C size.
     */
    private void mTamLetras() {
        lblNombre.setTextSize(oUsuarioActivo.getiLetraT());
        lblDescripcion.setTextSize(oUsuarioActivo.getiLetraD());
        lblComentario.setTextSize(oUsuarioActivo.getiLetraC());
        lblValor.setTextSize(oUsuarioActivo.getiLetraD());
        lblComplemento2.setTextSize(oUsuarioActivo.getiLetraC());
        lblComplemento3.setTextSize(oUsuarioActivo.getiLetraC());
    }

    private void mCargarDatos() {
        lblNombre.setText(oObjeto.sNombre);
        lblDescripcion.setText(oObjeto.sDescripcion);
        lblComentario.setText(oObjeto.sComentario);
        lblValor.setText(oObjeto.sValor);
        lblComplemento2.setText(oObjeto.sComplemento2);
        lblComplemento3.setText(oObjeto.sComplemento3);

        // The comment takes precedence over the link. If both are empty, nothing is loaded into
        // the web view, yet mMostrar still makes it visible.
        if (!oObjeto.sComentario.isEmpty()) {
            String sHtml = mFormatoHtml(oObjeto.sComentario);

            // A null base URL and an explicit UTF-8 encoding are passed so that the wrapped markup
            // renders as a full page. Loading through a data URI would not allow this.
            wvDetalle.loadDataWithBaseURL(null, sHtml, "text/html", "utf-8", null);
        } else if (!oObjeto.sLink.isEmpty()) {
            wvDetalle.loadUrl(oObjeto.sLink);
        }

    }

    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblNombre.setVisibility(View.GONE);
        lblDescripcion.setVisibility(View.GONE);
        lblComentario.setVisibility(View.GONE);
        lblValor.setVisibility(View.GONE);
        lblComplemento2.setVisibility(View.GONE);
        lblComplemento3.setVisibility(View.GONE);
    }

    private void mMostrar() {
        // Each label is shown only when its field is non-empty. For example, an empty sValor
        // leaves lblValor GONE.
        lblNombre.setVisibility(oObjeto.sNombre.isEmpty() ? View.GONE : View.VISIBLE);
        lblDescripcion.setVisibility(oObjeto.sDescripcion.isEmpty() ? View.GONE : View.VISIBLE);
        lblComentario.setVisibility(oObjeto.sComentario.isEmpty() ? View.GONE : View.VISIBLE);
        lblValor.setVisibility(oObjeto.sValor.isEmpty() ? View.GONE : View.VISIBLE);
        lblComplemento2.setVisibility(oObjeto.sComplemento2.isEmpty() ? View.GONE : View.VISIBLE);
        lblComplemento3.setVisibility(oObjeto.sComplemento3.isEmpty() ? View.GONE : View.VISIBLE);
        wvDetalle.setVisibility(View.VISIBLE);

        // Glide loads the image only when an address is present. This keeps an empty string from
        // ever reaching the loader.
        if (oObjeto.sImagen.isEmpty()) {
            imaImagen.setVisibility(View.GONE);
        } else {
            imaImagen.setVisibility(View.VISIBLE);
            Glide.with(imaImagen.getContext()).load(oObjeto.sImagen).into(imaImagen);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="UTILIDADES">

    private String mFormatoHtml(String sValor) {
        // Wraps the fragment in a minimal UTF-8 page. The style rules zero the figure margins and
        // cap .wp-block-image blocks at the page width.
        String sHtml = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "  <head>\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\" />\n" +
                "<STYLE type=\"text/css\">\n" +
                "   figure {margin: 0;}\n" +
                "   .wp-block-image{ max-width: 100%; margin-bottom: 1em;}\n" +
                " </STYLE>" +
                "  </head>\n" +
                "  <body>";

        // Strips the first CDATA opener and every "]]>" closer. For example,
        // "<![CDATA[<p>Hi</p>]]>" becomes "<p>Hi</p>".
        sHtml += sValor.replaceFirst("<!\\[CDATA\\[", "").replace("]]>", "");

        sHtml += "  </body>\n" +
                "</html>";

        // Turns four numeric entities across the whole page into literal characters. Curly quotes
        // become plain double quotes, and the ellipsis and en dash entities become their own
        // characters.
        sHtml = sHtml.replace("&#8220;", "\"").replace("&#8221;", "\"").replace("&#8230;", "…").replace("&#8211;", "–");

        return sHtml;
        
    }
// </editor-fold>

    @Override
    public void onClick(View v) {
        // Only the image is registered with this listener, so other clicks are ignored.
        if (v == imaImagen) {
            mMenuImagen();
        }
    }

    // <editor-fold desc="Menú" defaultstate="collapsed">
    private void mMenuImagen() {
        // No dialog opens when the record has no image.
        if (!oObjeto.sImagen.isEmpty()) {
            FDConfirmar oFDConfirmar = new FDConfirmar();
            oFDConfirmar.setTipo(imaImagen.getContext(), 1);
            oFDConfirmar.setsValor(oObjeto.sImagen);
            // The dialog is shown through the session's current activity, using the tag the dialog
            // itself supplies.
            oFDConfirmar.show(oSesion.getoActivity().getSupportFragmentManager(), oFDConfirmar.getsTag());
        }
    }


    // </editor-fold>

}
