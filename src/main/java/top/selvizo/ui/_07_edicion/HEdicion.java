/*
 * Binds one editable detail record (ObjDetalle) to a list row and writes the user's edits straight
 * back into that same object. bindTitular fills eight text fields from the record and hooks focus
 * and key listeners that copy each field back through mCopiarCampo. It then hides every field with
 * mOcultar, shows, labels and types only those the record's iTCD needs with mMostrar, and locks
 * some with mInhabilitar. Row clicks run a per-type action, the search icon opens a content-picker
 * dialog, and the image opens a media or carousel dialog after handing the record over. Rows are
 * reused, so each bind must reset visibility, input types, enabled state, background and typeface
 * before applying the new type.
 */
package top.selvizo.ui._07_edicion;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.modelo.sql.ObjPublicacion;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MPublicacion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.HItem;
import top.selvizo.ui.dialogo.FDCarrusel;
import top.selvizo.ui.dialogo.FDEdicionAgregarContenido;

/**
 * Row holder for the edit screen; one instance serves many records over its life, so every
 * per-record setting is reapplied in bindTitular rather than kept from the last bind.
 */
public class HEdicion extends HItem {

    //METODOS Y ATRIBUTOS HEDICION

    private final TextoRecurso  recurso = TextoRecurso.getInstance(itemView.getContext());
    /**
     * Wrappers around the eight text fields, in the order name, description, comment, image,
     * value, complement 1, 2 and 3; index i lines up with field code i+1 in mCopiarCampo, and
     * mMostrar copies each field's visibility onto its wrapper.
     */
    private TextInputLayout     [] tilPartes;
    /**
     * Container whose background mOcultar resets to white and the type 20 branch of mMostrar
     * recolours.
     */
    private LinearLayout        llContenidoEdicion;
    /**
     * One edit box per ObjDetalle part; their hints and input types change with the record type,
     * so the part a box writes to says nothing fixed about what the user sees it labelled as.
     */
    private EditText            txtEdicionNombre,txtEdicionDescripcion,txtEdicionComentario,txtEdicionImagen,txtEdicionValor,txtEdicionComplemento1,txtEdicionComplemento2,txtEdicionComplemento3;
    /**
     * imaEdicionImagen previews sImagen and opens the media dialogs; imaEdicionBuscar is the
     * search icon, which mMostrar shows only for type 31.
     */
    private ImageView           imaEdicionImagen, imaEdicionBuscar;
    /**
     * Record set by bindTitular; edits change it in place, and onClick, mAplicarEvento, mMostrar
     * and mInhabilitar all read it, so each of them depends on a prior bind.
     */
    private ObjDetalle          oObjeto;
    /**
     * Inflates the row and looks up its views once; per-record content arrives later through
     * bindTitular.
     */
    public HEdicion(LayoutInflater inflater, ViewGroup parent)
    {
        // The layout must be inflated by the super constructor before addComponentes can find any
        // child view; the recurso field initializer also runs only after this call returns, when
        // itemView already exists.
        super(inflater, parent, R.layout.i_edicion);
        // Runs once per holder, so view lookups and click registration are not repeated on each
        // bind.
        addComponentes();
    }

    @Override
    public void addComponentes()
    {
        // The parent's setup runs first so whatever it prepares is in place before this class adds
        // its own views.
        super.addComponentes();
        try {
            llContenidoEdicion=itemView.findViewById(R.id.llContenidoEdicion);
            // Eight slots, one per text field; the order filled below must match the order
            // mMostrar uses when copying visibility at its end.
            tilPartes=new TextInputLayout[8];
            tilPartes[0]=itemView.findViewById(R.id.tilEdicionNombre);
            tilPartes[1]=itemView.findViewById(R.id.tilEdicionDescripcion);
            tilPartes[2]=itemView.findViewById(R.id.tilEdicionComentario);
            tilPartes[3]=itemView.findViewById(R.id.tilEdicionImagen);
            tilPartes[4]=itemView.findViewById(R.id.tilEdicionValor);
            tilPartes[5]=itemView.findViewById(R.id.tilEdicionComplemento1);
            tilPartes[6]=itemView.findViewById(R.id.tilEdicionComplemento2);
            tilPartes[7]=itemView.findViewById(R.id.tilEdicionComplemento3);
            imaEdicionBuscar=itemView.findViewById(R.id.btnEdicionBuscar);
            txtEdicionNombre=itemView.findViewById(R.id.txtEdicionNombre);
            txtEdicionDescripcion=itemView.findViewById(R.id.txtEdicionDescripcion);
            txtEdicionComentario=itemView.findViewById(R.id.txtEdicionComentario);
            txtEdicionImagen=itemView.findViewById(R.id.txtEdicionImagen);
            txtEdicionValor=itemView.findViewById(R.id.txtEdicionValor);
            txtEdicionComplemento1=itemView.findViewById(R.id.txtEdicionComplemento1);
            txtEdicionComplemento2=itemView.findViewById(R.id.txtEdicionComplemento2);
            txtEdicionComplemento3=itemView.findViewById(R.id.txtEdicionComplemento3);
            imaEdicionImagen=itemView.findViewById(R.id.imaEdicionImagen);
            // These views send their clicks to onClick; the text fields additionally get focus and
            // key listeners on every bind through mCrearEventoTextView.
            imaEdicionBuscar.setOnClickListener(this);
            txtEdicionNombre.setOnClickListener(this);
            txtEdicionDescripcion.setOnClickListener(this);
            txtEdicionComentario.setOnClickListener(this);
            txtEdicionImagen.setOnClickListener(this);
            txtEdicionValor.setOnClickListener(this);
            imaEdicionImagen.setOnClickListener(this);
        }catch(Exception e)
        {
            // A failed lookup stops the remaining assignments, and only the message is shown;
            // later binds then fail inside their own try block instead of crashing.
            mMensajeExcepcion(e.getMessage());
        }
    }

    @Override
    public void onClick(View v)
    {
        // Views are matched by identity; a click on the row itself or on a text field runs the
        // same per-type action in mAplicarEvento.
        if(v == itemView) mAplicarEvento();
        else if (v == imaEdicionBuscar)
        {
            // Stays empty when there is no filter, so the dialog title then reads as the add label
            // followed by ": " alone.
            String titulo="";
            // Each branch below assigns the list, so it is always set before the dialog receives
            // it.
            ArrayList<ObjContenido> lstContenido;
            // A non-empty sComplemento2 acts as a publication name filter, the same value that
            // type 31 shows in its filter box.
            if (!oObjeto.sComplemento2.isEmpty())
            {
                //BUSQUEDA DE CONTENIDOS ESPECIFICOS DE UNA PUBLICACION EN CASO DE TENER FILTRO
                titulo=oObjeto.sComplemento2;
                // If no publication has that name, the code falls back to every content of the
                // record's profile rather than showing an empty list.
                ObjPublicacion oPublicacion=MPublicacion.getInstance(itemView.getContext()).mConsultarPorNombre(oObjeto.sComplemento2);
                // With a match, only that publication's contents are listed, scoped by the
                // record's profile iPer and the active user's id.
                if (oPublicacion!=null) lstContenido=MContenido.getInstance(itemView.getContext()).mConsultarPorPublicacion(oPublicacion.iId,oObjeto.iPer, oUsuarioActivo.oUsuario.iId);
                else lstContenido=MContenido.getInstance(itemView.getContext()).mConsultar(oObjeto.iPer, "sNombre");
            } else lstContenido= MContenido.getInstance(itemView.getContext()).mConsultar(oObjeto.iPer, "sNombre");
            FDEdicionAgregarContenido oFDAgregar=new FDEdicionAgregarContenido();
            // Example: with the filter "Menu" the title reads the add label, a colon, a space and
            // "Menu".
            oFDAgregar.setTitulo(recurso.sAgregar+": "+titulo);
            // The position is read at click time, so it reflects where the row sits in the adapter
            // now, not where it was when bound.
            oFDAgregar.setiPosicion(getAbsoluteAdapterPosition());
            oFDAgregar.setLstContenido(lstContenido);
            // The add label doubles as the fragment tag.
            oFDAgregar.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.sAgregar);
        }
        else if(v == txtEdicionNombre)
        {
            // For record types that mAplicarEvento does not list, a click on a text field does
            // nothing beyond moving focus.
            mAplicarEvento();
        } else if(v == txtEdicionDescripcion)
        {
            mAplicarEvento();
        } else if(v == txtEdicionComentario)
        {
            mAplicarEvento();
        } else if(v == txtEdicionImagen)
        {
            mAplicarEvento();
        } else if(v == txtEdicionValor)
        {
            mAplicarEvento();
        } else if(v == txtEdicionComplemento1)
        {
            mAplicarEvento();
        } else if(v == txtEdicionComplemento2)
        {
            mAplicarEvento();
        } else if(v == txtEdicionComplemento3)
        {
            mAplicarEvento();
        }
        else if (v == imaEdicionImagen)
        {
            //PARTES DE IMAGEN
            if (oSesion.getoActivity()!=null)
            {
                // The option dialog is built before the type check, but only types 4, 5, 7, 8 and
                // 9 configure and show it; type 25 uses the carousel dialog instead and any other
                // type shows nothing.
                FDOpcionImagen oFDImagen=new FDOpcionImagen();
                oFDImagen.setiPCD(oObjeto.iPCD);
                oFDImagen.setiTipoImagen(0);
                // The record type picks the MIME filter: images for 4 and 5, audio for 7, video
                // for 8, and application or text files for 9.
                switch (oObjeto.iTCD)
                {
                    case 4:
                    case 5:
                    {
                        // Here the option dialog is given only iPCD, the image kind and the MIME
                        // type, so the record itself goes through the session and setoDetalle must
                        // run before show; the carousel branch passes the record to its dialog
                        // directly.
                        oSesion.setoDetalle(oObjeto);
                        oFDImagen.setsTipoMIME("image/*");
                        oFDImagen.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.sRutaImagen);
                        break;
                    }
                    case 7:
                    {
                        //ABRIR CUADRO DE DIALOGO FOTO AUDIO
                        oSesion.setoDetalle(oObjeto);
                        oFDImagen.setsTipoMIME("audio/*");
                        oFDImagen.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.sRutaImagen);
                        break;
                    }
                    case 8:
                    {
                        //ABRIR CUADRO DE DIALOGO FOTO VIDEO
                        oSesion.setoDetalle(oObjeto);
                        oFDImagen.setsTipoMIME("video/*");
                        oFDImagen.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.sRutaImagen);
                        break;
                    }
                    case 9:
                    {
                        //ABRIR CUADRO DE DIALOGO FOTO ARCHIVO
                        oSesion.setoDetalle(oObjeto);
                        // Both families are packed into one string separated by a semicolon and
                        // handed to the dialog as is.
                        oFDImagen.setsTipoMIME("application/*;text/*");
                        oFDImagen.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.sRutaImagen);
                        break;
                    }
                    case 25:
                    {
                        //ABRIR CUADRO DE DIALOGO FOTO CARRUSEL
                        FDCarrusel oFDCarrusel=new FDCarrusel();
                        // Carousel records keep their image paths in five text fields (see type 25
                        // in mMostrar), and the dialog receives the whole record rather than the
                        // session copy.
                        oFDCarrusel.setoObjeto(oObjeto);
                        oFDCarrusel.show(oSesion.getoActivity().getSupportFragmentManager(), recurso.sElegirImagen);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Runs the row action for the bound record's type: types 1 and 11 only show the
     * sAbriendoAplicacion message, types 5, 7, 9, 12 and 14 open sImagen as a web address, and
     * every other type does nothing.
     */
    private void mAplicarEvento()
    {
        switch (oObjeto.iTCD)
        {
            case 1:
            case 11:
            {
                //ESTANDAR 1 Y 2:  TELEFONO Y CORREO.
                mMensaje(recurso.sAbriendoAplicacion);
                break;
            }
            case 5:
            case 7:
            case 9:
            case 12:
            case 14:
            {
                //ESTANDAR 12: MAPA UBICACION.
                //VISITAR SITIO WEB.
                oSesion.getModelo().mVerSitioWeb(oObjeto.sImagen);
                break;
            }
        }
    }

    /**
     * Binds a record to this row and must run before any click or edit, because everything else
     * reads oObjeto. Steps keep a fixed order: text values, image preview, listeners, then
     * mOcultar, mMostrar and mInhabilitar, and finally the typeface. Any exception stops the
     * remaining steps and only shows its message, so a failure in mMostrar leaves the enabled
     * state and typeface of the previous bind.
     */
    public void bindTitular(ObjDetalle item)
    {
        try
        {
            // Keeps a reference, not a copy, so every field edit changes the caller's record.
            oObjeto=item;
            txtEdicionNombre.setText(oObjeto.sNombre);
            txtEdicionDescripcion.setText(oObjeto.sDescripcion);
            txtEdicionComentario.setText(oObjeto.sComentario);
            txtEdicionImagen.setText(oObjeto.sImagen);
            txtEdicionValor.setText(oObjeto.sValor);
            // The int is shown as text, so a zero value appears as "0" rather than an empty box.
            txtEdicionComplemento1.setText(String.valueOf(oObjeto.iComplemento1));
            txtEdicionComplemento2.setText(oObjeto.sComplemento2);
            txtEdicionComplemento3.setText(oObjeto.sComplemento3);
            // An empty path shows the add-image placeholder and skips loading.
            if (oObjeto.sImagen.isEmpty()) imaEdicionImagen.setImageResource(R.drawable.agregar_imagen);
            else
            {
                //MUESTRA SOLO LA PARTE DE LA RUTA POSTERIOR A "imagenes/" CUANDO EXISTE
                String[] sPartes=oObjeto.sImagen.split("imagenes/");
                if (sPartes.length>1)
                {
                    // Example: "x/imagenes/a.png" splits into "x/" and "a.png", so the box shows
                    // "a.png".
                    String sImagen=sPartes[1];
                    // Only the text box is shortened; Glide below still loads the full sImagen,
                    // and the field's listeners keep it while the box shows this part.
                    txtEdicionImagen.setText(sImagen);
                }
                // Glide loads asynchronously, so the bind does not wait for the preview.
                Glide.with(imaEdicionImagen.getContext()).load(oObjeto.sImagen).into(imaEdicionImagen);
            }
            // Re-set on every bind; each setter replaces the previous listener, and the lambdas
            // read the oObjeto field when the event fires, so a reused row writes only into the
            // record bound now. The numbers are the field codes mCopiarCampo maps to ObjDetalle
            // parts.
            mCrearEventoTextView(txtEdicionNombre,1);
            mCrearEventoTextView(txtEdicionDescripcion,2);
            mCrearEventoTextView(txtEdicionComentario,3);
            mCrearEventoTextView(txtEdicionImagen,4);
            mCrearEventoTextView(txtEdicionValor,5);
            mCrearEventoTextView(txtEdicionComplemento1,6);
            mCrearEventoTextView(txtEdicionComplemento2,7);
            mCrearEventoTextView(txtEdicionComplemento3,8);
            // mOcultar hides everything first because mMostrar only turns views on; without it,
            // fields shown for a previous record's type would stay visible.
            mOcultar();
            // Passes the record's own type; mMostrar writes the same value back into oObjeto.iTCD.
            mMostrar(oObjeto.iTCD);
            // Enabled state is reapplied on each bind, since a reused row may still carry fields
            // locked for types 20, 26, 30 or 31.
            mInhabilitar();
            // Set on every bind, not only for type 29, so a reused row that showed a type-29
            // record returns to the default face.
            txtEdicionDescripcion.setTypeface(oObjeto.iTCD == 29 ? Typeface.create("serif-monospace", Typeface.NORMAL):Typeface.DEFAULT);
        }catch(Exception e)
        {
            mMensajeExcepcion(e.getMessage());
        }
    }

    /**
     * Wires one field so each focus change and each key event copies its current text into the
     * part selected by iCampo.
     */
    private void mCrearEventoTextView(EditText txt, final int iCampo)
    {
        // Fires both when the field gains and when it loses focus; the loss is when the finished
        // value is copied.
        txt.setOnFocusChangeListener((v, hasFocus) -> mCopiarCampo(txt, iCampo));
        // Key listeners run before the view handles the key, so on a key press the text does not
        // yet include that key; the copy on key release or on focus change picks it up.
        txt.setOnKeyListener((v, keyCode, event) -> {
            mCopiarCampo(txt, iCampo);
            // Returning false leaves the key unconsumed so the EditText still applies it.
            return false;
        });
    }

    /** Copies the field's trimmed text into the part iCampo (1 to 8) of oObjeto. */
    private void mCopiarCampo(EditText txt, int iCampo)
    {
        // Codes outside 1 to 8 match no case and change nothing.
        switch (iCampo)
        {
            case 1:
            {
                // Trimming means leading or trailing spaces never reach the record, e.g. " Menu "
                // stores "Menu".
                oObjeto.sNombre=txt.getText().toString().trim();
                break;
            }
            case 2:
            {
                oObjeto.sDescripcion=txt.getText().toString().trim();
                break;
            }
            case 3:
            {
                oObjeto.sComentario=txt.getText().toString().trim();
                break;
            }
            case 4:
            {
                // The box may show only the part after "imagenes/"; then the full path stays.
                if (!oObjeto.sImagen.endsWith("imagenes/"+txt.getText().toString().trim()))
                    oObjeto.sImagen=txt.getText().toString().trim();
                break;
            }
            case 5:
            {
                oObjeto.sValor=txt.getText().toString().trim();
                break;
            }
            case 6:
            {
                // Empty text, or text that is not an int such as "1.5" or "3000000000",
                // leaves iComplemento1 unchanged rather than resetting it.
                try {
                    // For example " 42 " is trimmed and stored as 42, and "-7" parses to -7.
                    if (!txt.getText().toString().trim().isEmpty())
                        oObjeto.iComplemento1=Integer.parseInt(txt.getText().toString().trim());
                } catch (NumberFormatException ignored) {}
                break;
            }
            case 7:
            {
                oObjeto.sComplemento2=txt.getText().toString().trim();
                break;
            }
            case 8:
            {
                oObjeto.sComplemento3=txt.getText().toString().trim();
                break;
            }
        }
    }

    /**
     * Resets the row to a blank state: white background, every text field and both images hidden;
     * the wrappers in tilPartes are left alone because mMostrar syncs them afterwards.
     */
    private void mOcultar()
    {
        // Undoes the profile colour that type 20 applies, since this row may now hold a different
        // type.
        llContenidoEdicion.setBackgroundColor(Color.WHITE);
        imaEdicionBuscar.setVisibility(View.GONE);
        imaEdicionImagen.setVisibility(View.GONE);
        txtEdicionNombre.setVisibility(View.GONE);
        txtEdicionDescripcion.setVisibility(View.GONE);
        txtEdicionComentario.setVisibility(View.GONE);
        txtEdicionImagen.setVisibility(View.GONE);
        txtEdicionValor.setVisibility(View.GONE);
        txtEdicionComplemento1.setVisibility(View.GONE);
        txtEdicionComplemento2.setVisibility(View.GONE);
        txtEdicionComplemento3.setVisibility(View.GONE);
    }

    /**
     * Shows the fields a record type uses and gives them type-specific hints and input types; it
     * expects mOcultar to have run first. Types with no case, such as 28, 34 or 35, leave every
     * text field and wrapper hidden.
     */
    private void mMostrar(int iTCD)
    {
        // Input types are reset first so an override from a previous bind, such as the phone
        // keyboard of type 1, does not carry over; the cases below change only what they need.
        mConfiguracionEstandar();
        switch (iTCD)
        {
            // Types 0 and 33 share one layout: title and description.
            case 0:
            case 33:
            {
                //TITULAR, TEXTO.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.titulo);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                break;
            }
            case 1:
            case 11:
            {
                //ESTANDAR: TELEFONO, CORREO.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(recurso.sNombre);
                txtEdicionComentario.setHint(R.string.telefono);
                txtEdicionImagen.setHint(R.string.correo);
                // For types 1 and 11 the comment box takes a phone number and the image box an
                // email address, so these two record parts hold contact data instead of their
                // usual content.
                txtEdicionComentario.setInputType(InputType.TYPE_CLASS_PHONE);
                txtEdicionImagen.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            }
            case 2:
            case 3:
            case 6:
            {
                //TERCIARIO, CUATERNARIO, SEXTARIO.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.nombre);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                break;
            }
            // Type 4 is the only type showing name, description and image path together with the
            // preview; type 5 keeps just the path and preview.
            case 4:
            {
                //FOTO TITULO
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                imaEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.titulo);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                txtEdicionImagen.setHint(R.string.ruta_imagen);
                break;
            }
            case 5:
            {
                //FOTO.
                txtEdicionImagen.setVisibility(View.VISIBLE);
                imaEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionImagen.setHint(R.string.ruta_imagen);
                break;
            }
            case 7:
            {
                //AUDIO.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                imaEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.titulo);
                txtEdicionImagen.setHint(R.string.ruta_audio);
                break;
            }
            case 8:
            {
                //VIDEO
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                imaEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.titulo);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                txtEdicionImagen.setHint(R.string.ruta_video);
                break;
            }
            case 9:
            {
                //ARCHIVO
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                imaEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.titulo);
                txtEdicionImagen.setHint(R.string.ruta_archivo);
                break;
            }
            case 10:
            {
                //MONEDAS.
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionComplemento2.setVisibility(View.VISIBLE);
                txtEdicionValor.setHint(R.string.costo);
                txtEdicionComplemento2.setHint(R.string.monedas);
                // Decimal numbers are allowed for the cost, e.g. 12.50, while the currency box
                // stays plain text.
                txtEdicionValor.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                txtEdicionComplemento2.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 12:
            {
                //MAPA O UBICACION.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.nombre);
                txtEdicionDescripcion.setHint(R.string.direccion);
                txtEdicionImagen.setHint(R.string.ubicacion);
                break;
            }
            case 13:
            {
                //SERVICIOS, PERSONAL.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.dia);
                txtEdicionDescripcion.setHint(R.string.hora_inicial);
                txtEdicionComentario.setHint(R.string.hora_final);
                txtEdicionImagen.setHint(R.string.hora_inicial);
                txtEdicionValor.setHint(R.string.hora_final);
                // Type 13 repeats the start and end time hints over four fields, each with a time
                // keyboard, so one record holds two time ranges.
                txtEdicionDescripcion.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtEdicionComentario.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtEdicionImagen.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                txtEdicionValor.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
                break;
            }
            case 14:
            {
                //LINK, SITIO WEB.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.nombre);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                txtEdicionImagen.setHint(R.string.link);
                break;
            }
            case 15:
            {
                //COMPRAR, BUSCAR, VENDER
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.categoria);
                txtEdicionDescripcion.setHint(R.string.nombre);
                txtEdicionComentario.setHint(R.string.precio);
                // The price lives in the comment box for type 15, with a decimal keyboard.
                txtEdicionComentario.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            }
            case 16:
            {
                //OBLIGATORIO, PERSONALIZADO.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.nombre);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                txtEdicionComentario.setHint(R.string.parametro);
                txtEdicionImagen.setHint(R.string.link);
                break;
            }
            case 17:
            {
                //COMPRAR,VENDER,PRODUCTOS,ARTICULOS.
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionComplemento2.setVisibility(View.VISIBLE);
                txtEdicionValor.setHint(R.string.cantidad_disponible);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                txtEdicionComentario.setHint(R.string.caracteristicas);
                txtEdicionComplemento2.setHint(R.string.unidad_medida);
                txtEdicionValor.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            }
            case 18:
            {
                //COMPRAR Y/O SUBSIDIO, PROMOCION.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.descripcion);
                txtEdicionDescripcion.setHint(R.string.cantidad);
                txtEdicionComentario.setHint(R.string.cantidad);
                txtEdicionImagen.setHint(R.string.tipo_promocion);
                txtEdicionDescripcion.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                txtEdicionComentario.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                txtEdicionImagen.setInputType(InputType.TYPE_CLASS_NUMBER);
                txtEdicionValor.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case 19:
            {
                //INFORMACION Y/O SUBSIDIO
                //CAMPOS TERCIARIO, COMPLEMENTO 1, 2 Y 3
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                // Type 19 is the only type that shows all three complements, all with number
                // keyboards; complement 1 is parsed to an int in mCopiarCampo while 2 and 3 stay
                // strings.
                txtEdicionComplemento1.setVisibility(View.VISIBLE);
                txtEdicionComplemento2.setVisibility(View.VISIBLE);
                txtEdicionComplemento3.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.pregunta);
                txtEdicionDescripcion.setHint(R.string.respuestas);
                txtEdicionComentario.setHint(R.string.costos);
                txtEdicionComplemento1.setHint(R.string.tipo_componente);
                txtEdicionComplemento2.setHint(R.string.obligatorio);
                txtEdicionComplemento3.setHint(R.string.limites);
                txtEdicionComplemento1.setInputType(InputType.TYPE_CLASS_NUMBER);
                txtEdicionComplemento2.setInputType(InputType.TYPE_CLASS_NUMBER);
                txtEdicionComplemento3.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case 20:
            {
                //ESPECIAL 4: UNICO TITULO
                ObjPerfil oPerfil=SPreferencesApp.getInstance(llContenidoEdicion.getContext()).getObjPerfil();
                llContenidoEdicion.setBackgroundColor(Color.parseColor("#"+oPerfil.sCSecundario));
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.titulo);
                break;
            }
            case 21:
            {
                //ESPECIAL 5: FOTO, TITULO, DESCRIPCION Y EDITABLE.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.nombre);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                txtEdicionImagen.setHint(recurso.sRutaImagen);
                txtEdicionValor.setHint(R.string.editable);
                // Types 21 and 36 use the value box as a number field.
                txtEdicionValor.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case 22:
            {
                //ESPECIAL 6: SELECCION MULTIPLE.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.relacional);
                txtEdicionDescripcion.setHint(R.string.relacional);
                txtEdicionComentario.setHint(R.string.relacional);
                txtEdicionImagen.setHint(R.string.relacional);
                txtEdicionValor.setHint(R.string.relacional);
                txtEdicionImagen.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 23:
            {
                //ESPECIAL 7: PREGUNTA MULTIPLE.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(recurso.sTitulo);
                txtEdicionDescripcion.setHint(R.string.respuestas);
                txtEdicionComentario.setHint(recurso.sComentarios);
                txtEdicionImagen.setHint(recurso.sRutaImagen);
                txtEdicionValor.setHint(recurso.sNombre);
                break;
            }
            case 24:
            {
                //ESPECIAL 8: CUADRITO PROMOCION CONTENIDOS.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(recurso.sNombre);
                txtEdicionImagen.setHint(R.string.link);
                break;
            }
            case 25:
            {
                //ESPECIAL 9: CARRUSEL DE FOTOS.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionValor.setVisibility(View.VISIBLE);
                imaEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(recurso.sRutaImagen);
                txtEdicionDescripcion.setHint(recurso.sRutaImagen);
                txtEdicionComentario.setHint(recurso.sRutaImagen);
                txtEdicionImagen.setHint(recurso.sRutaImagen);
                txtEdicionValor.setHint(recurso.sRutaImagen);
                // Type 25 turns five boxes into image-path fields with URI keyboards; these are
                // the paths the carousel dialog opened from onClick works with.
                txtEdicionNombre.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_URI);
                txtEdicionDescripcion.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_URI);
                txtEdicionComentario.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_URI);
                txtEdicionImagen.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_URI);
                txtEdicionValor.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_URI);
                break;
            }
            case 26:
            {
                //ESPECIAL 10: DIRECCION.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
            }
            case 30:
            {
                //ESPECIAL 14: HISTORIAL DE COMPRAS.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                break;
            }
            case 27:
            {
                //ESPECIAL 11: CLASIFICADOS AUTOMATICOS
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.perfil);
                txtEdicionDescripcion.setHint(R.string.contenido);
                txtEdicionComentario.setHint(R.string.detalle);
                txtEdicionImagen.setHint(recurso.sComentarios);
                txtEdicionValor.setHint(R.string.tipo_componente);
                txtEdicionImagen.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 29:
            {
                //ESPECIAL 13: PARTITURA.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComplemento2.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.nombre);
                // The acordes description is the field bindTitular draws in a monospace face for
                // this type.
                txtEdicionDescripcion.setHint(R.string.acordes);
                txtEdicionComplemento2.setHint(R.string.autor);
                break;
            }
            case 31:
            {
                //ESPECIAL 15: CONSULTA DE CONTENIDO.
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComplemento2.setVisibility(View.VISIBLE);
                // The search icon appears only here; its click builds the content list in onClick.
                imaEdicionBuscar.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.nombre);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                txtEdicionComplemento2.setHint(R.string.filtro);
                // Overrides the line above: the filter box shows only when a filter exists, so an
                // empty sComplemento2 hides it, and its wrapper follows through the copy below.
                txtEdicionComplemento2.setVisibility(oObjeto.sComplemento2.isEmpty()?View.GONE:View.VISIBLE);
                break;
            }
            case 32:
            {
                //ESPECIAL 16: FACTURA
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionComentario.setVisibility(View.VISIBLE);
                txtEdicionImagen.setVisibility(View.VISIBLE);
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.relacional);
                txtEdicionDescripcion.setHint(recurso.sComentarios);
                txtEdicionComentario.setHint(recurso.sComentarios);
                txtEdicionImagen.setHint(recurso.sComentarios);
                txtEdicionValor.setHint(recurso.sComentarios);
                txtEdicionImagen.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 36:
            {
                //ESPECIAL 20: ABIERTO/CERRADO
                txtEdicionNombre.setVisibility(View.VISIBLE);
                txtEdicionDescripcion.setVisibility(View.VISIBLE);
                txtEdicionValor.setVisibility(View.VISIBLE);
                txtEdicionComplemento1.setVisibility(View.VISIBLE);
                txtEdicionNombre.setHint(R.string.nombre);
                txtEdicionDescripcion.setHint(R.string.descripcion);
                txtEdicionValor.setHint(R.string.abierto_no_si);
                txtEdicionValor.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
        }
        // Writes back the value the caller passed, which bindTitular takes from oObjeto.iTCD.
        oObjeto.iTCD=iTCD;
        // Each wrapper takes its field's final visibility, so hidden fields leave no empty wrapper
        // behind; the index order must match tilPartes as filled in addComponentes.
        tilPartes[0].setVisibility((txtEdicionNombre.getVisibility()));
        tilPartes[1].setVisibility((txtEdicionDescripcion.getVisibility()));
        tilPartes[2].setVisibility((txtEdicionComentario.getVisibility()));
        tilPartes[3].setVisibility((txtEdicionImagen.getVisibility()));
        tilPartes[4].setVisibility((txtEdicionValor.getVisibility()));
        tilPartes[5].setVisibility((txtEdicionComplemento1.getVisibility()));
        tilPartes[6].setVisibility((txtEdicionComplemento2.getVisibility()));
        tilPartes[7].setVisibility((txtEdicionComplemento3.getVisibility()));
    }

    /**
     * Sets which fields the user may edit for the bound type: type 20 locks name, description and
     * complement 2, type 26 name and comment, type 31 name, description and complement 2, type 30
     * only the name. Every other type re-enables name, description, comment and complement 2.
     */
    private void mInhabilitar()
    {
        switch (oObjeto.iTCD) {
            case 20: {
                //ESPECIAL 4: UNICO TITULO
                txtEdicionNombre.setEnabled(false);
                txtEdicionDescripcion.setEnabled(false);
                txtEdicionComplemento2.setEnabled(false);
                break;
            }
            case 26: {
                //ESPECIAL 10: DIRECCION.
                txtEdicionNombre.setEnabled(false);
                txtEdicionComentario.setEnabled(false);
                break;
            }
            case 31: {
                //ESPECIAL 15: CONSULTA DE CONTENIDO.
                txtEdicionNombre.setEnabled(false);
                txtEdicionDescripcion.setEnabled(false);
                txtEdicionComplemento2.setEnabled(false);
                break;
            }
            case 30: {
                //ESPECIAL 14: HISTORIAL DE COMPRAS.
                txtEdicionNombre.setEnabled(false);
                break;
            }
            // The image, value and complement 1 and 3 boxes are never disabled here, so they need
            // no reset in this branch.
            default:
                txtEdicionNombre.setEnabled(true);
                txtEdicionDescripcion.setEnabled(true);
                txtEdicionComentario.setEnabled(true);
                txtEdicionComplemento2.setEnabled(true);
                break;
        }
    }

    /**
     * Baseline input types for the five main fields and the two text complements, which type 19
     * makes numeric; the description and the complements are multi-line.
     */
    private void mConfiguracionEstandar() {
        // Every type-specific input type in mMostrar is applied after these defaults, so changing
        // one here affects each type that does not override that field.
        txtEdicionNombre.setInputType(InputType.TYPE_CLASS_TEXT);
        txtEdicionDescripcion.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        txtEdicionComentario.setInputType(InputType.TYPE_CLASS_TEXT);
        txtEdicionImagen.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_URI);
        txtEdicionValor.setInputType(InputType.TYPE_CLASS_TEXT);
        txtEdicionComplemento2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        txtEdicionComplemento3.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }
}
