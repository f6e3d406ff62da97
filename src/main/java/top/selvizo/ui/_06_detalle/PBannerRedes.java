package top.selvizo.ui._06_detalle;

import android.view.View;
import android.widget.TextView;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.ui.dialogo.FDContactar;
import top.selvizo.ui.dialogo.FDRedSocial;
import top.selvizo.ui.objeto.ObjContenidoActivo;
import top.selvizo.ui.objeto.ObjSesion;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Clase para el Manejo del Pie de pagina de la lectura.
 */
public class PBannerRedes implements View.OnClickListener {

    /*************************************************************************
     ********************          ATRIBUTOS         ***********************
     ************************************************************************/
    private final View view;                            //Vista con el componente
    private final ObjSesion oSesion = ObjSesion.getInstance();
    private final UsuarioActivo oUsuarioActivo;
    private PerfilActivo oPerfilActivo;
    private ObjContenido oAnt, oSig;
    private MContenido mContenido;
    private TextView lblAnterior, lblEnviar, lblComprar, lblSiguiente;
    private TextView lblRedSocial, lblTelefono, lblTienda;
    private ObjContenidoActivo oContenidoActivo;

    /*************************************************************************
     ********************          CONSTRUCTOR       ***********************
     ************************************************************************/
    /**
     * Constructor de la Clase.
     * @param vista Recibe una view con el componente
     */
    public PBannerRedes(View vista) {
        // The profile and the content come from the session, the one mActualizar reads iTCo from.
        // mConfigurarPie is not run; mActualizar fills the labels.
        this.view = vista;
        oUsuarioActivo = UsuarioActivo.getInstance(vista.getContext());
        oPerfilActivo = PerfilActivo.getInstance(vista.getContext());
        oContenidoActivo = new ObjContenidoActivo();
        oContenidoActivo.oContenido = oSesion.getoContenido();
        mContenido = MContenido.getInstance(vista.getContext());
        addComponenetes();
    }

    /**
     * Constructor de la Clase.
     * @param vista Recibe una view con el componente
     * @param oObj Objeto con el perfil Activo
     * @param oContAct Objeto con el contenido Activo
     */
    public PBannerRedes(View vista, PerfilActivo oObj, ObjContenidoActivo oContAct) {
        this.view = vista;
        oPerfilActivo=oObj;
        oContenidoActivo=oContAct;
        oUsuarioActivo = UsuarioActivo.getInstance(vista.getContext());

        mContenido=MContenido.getInstance(vista.getContext());
        // The previous and next items are looked up by the current iId within the same iPPu. They
        // must be loaded before mConfigurarPie, which reads oAnt and oSig once the labels exist.
        oAnt = mContenido.mConsultarAnterior(oContenidoActivo.oContenido.iPPu,
                oContenidoActivo.oContenido.iId);
        oSig = mContenido.mConsultarSiguiente(oContenidoActivo.oContenido.iPPu,
                oContenidoActivo.oContenido.iId);
        addComponenetes();
        mConfigurarPie();
    }

    /**
     * Añadir los componentes basico de la vista
     */
    private void addComponenetes() {
        lblAnterior = view.findViewById(R.id.lblAnterior);
        lblRedSocial = view.findViewById(R.id.lblRedSocial);
        lblTienda = view.findViewById(R.id.lblTienda);
        lblTelefono = view.findViewById(R.id.lblTelefono);
        lblComprar = view.findViewById(R.id.lblComprar);
        lblEnviar = view.findViewById(R.id.lblEnviar);
        lblSiguiente = view.findViewById(R.id.lblSiguiente);

        // The navigation labels use the M letter size, and the action labels use the C size.
        lblAnterior.setTextSize(oUsuarioActivo.getiLetraM());
        lblRedSocial.setTextSize(oUsuarioActivo.getiLetraC());
        lblTienda.setTextSize(oUsuarioActivo.getiLetraC());
        lblTelefono.setTextSize(oUsuarioActivo.getiLetraC());
        lblComprar.setTextSize(oUsuarioActivo.getiLetraC());
        lblEnviar.setTextSize(oUsuarioActivo.getiLetraC());
        lblSiguiente.setTextSize(oUsuarioActivo.getiLetraM());

        // This class handles only the social, store and phone labels. The navigation, buy and send
        // labels get their listener through setOnClickListener.
        lblRedSocial.setOnClickListener(this);
        lblTienda.setOnClickListener(this);
        lblTelefono.setOnClickListener(this);

    }

    /**
     * Configurar los componentes segun el contenido
     */
    private void mConfigurarPie() {
        lblRedSocial.setVisibility(oPerfilActivo.lstRedes.size() > 0 ? View.VISIBLE : View.GONE);
        lblTienda.setVisibility(oPerfilActivo.lstTiendas.size() > 0 ? View.VISIBLE : View.GONE);
        // The phone label uses INVISIBLE rather than GONE, so it keeps its space in the layout
        // when there are no phone numbers.
        lblTelefono.setVisibility(oPerfilActivo.lstTelefono.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        // An iTCo of 1 shows Comprar and 2 shows Enviar. Any other value hides both.
        lblComprar.setVisibility(oContenidoActivo.oContenido.iTCo==1 ? View.VISIBLE : View.GONE);
        lblEnviar.setVisibility(oContenidoActivo.oContenido.iTCo==2 ? View.VISIBLE : View.GONE);

        // A null neighbour, or one with iId of 0 or less, counts as none, and its label is hidden.
        if (oAnt!=null && oAnt.iId>0){
            lblAnterior.setText(oAnt.sNombre);
            lblAnterior.setVisibility(View.VISIBLE);
        }
        else
            lblAnterior.setVisibility(View.GONE);
        if (oSig!=null && oSig.iId>0){
            lblSiguiente.setText(oSig.sNombre);
            lblSiguiente.setVisibility(View.VISIBLE);
        }
        else
            lblSiguiente.setVisibility(View.GONE);
    }

    /**
     * Componente con el Boton Anterior,
     * @return Objeto TextView de tipo lblAnterior
     */
    public TextView getLblAnterior() {
        return lblAnterior;
    }

    /**
     * Componente con el Boton Comprar,
     * @return Objeto TextView de tipo lblComprar
     */
    public TextView getLblComprar() {
        return lblComprar;
    }

    /**
     * Componente con el Boton Enviar,
     * @return Objeto TextView de tipo lblEnviar
     */
    public TextView getLblEnviar() {
        return lblEnviar;
    }

    /**
     * Componente con el Boton Siguiente,
     * @return Objeto TextView de tipo lblSiguiente
     */
    public TextView getLblSiguiente() {
        return lblSiguiente;
    }


    /**
     * Obtener contenido anterior.
     * @return Objeto con el registro anterior
     */
    public ObjContenido getoAnterior() {
        return oAnt;
    }

    /**
     * Obtener contenido siguiente.
     * @return Objeto con el registro siguiente
     */
    public ObjContenido getoSiguiente() {
        return oSig;
    }

    /**
     * Asignar el evento onclick los componentes de Navegacion
     * @param oLeer Objeto a monitorear clics
     */
    public void setOnClickListener(View.OnClickListener oLeer) {
        // This replaces the listeners only on these four labels. Store, social and phone keep this
        // class as their listener.
        lblAnterior.setOnClickListener(oLeer);
        lblComprar.setOnClickListener(oLeer);
        lblEnviar.setOnClickListener(oLeer);
        lblSiguiente.setOnClickListener(oLeer);
    }

    /****************************************************************************
     ****************      MANEJO DE LA CLASE ONCLICK LISTENER     **************
     ****************************************************************************/
    @Override
    public void onClick(View v) {
        //Si el tutorial esta activo, no deja hacer click
        if(!SPreferencesApp.getInstance(v.getContext()).getObjTutorial().bContenido){
            // Views are matched by identity against the stored labels. Nothing opens while the
            // tutorial flag bContenido is set.
            if (v==lblTienda){
                FDRedSocial oDialogo = new FDRedSocial();
                oDialogo.setLstDetalle(oPerfilActivo.lstTiendas);
                // The dialogs are attached to the session activity's fragment manager, using a
                // localized string as the tag.
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(),
                        v.getContext().getResources().getString(R.string.tienda));
            }
            else if (v==lblRedSocial){
                FDRedSocial oDialogo = new FDRedSocial();
                oDialogo.setLstDetalle(oPerfilActivo.lstRedes);
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(),
                        v.getContext().getResources().getString(R.string.siguenos));
            }
            else if (v==lblTelefono){
                FDContactar oDialogo = new FDContactar();
                oDialogo.setTextoRecurso(TextoRecurso.getInstance(lblTelefono.getContext()));
                oDialogo.setiTamLetra(oUsuarioActivo.getiLetraT());
                oDialogo.mCargarContacto(oPerfilActivo);
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(),
                        v.getContext().getResources().getString(R.string.contactanos));
            }
        }
    }

    /**
     * Refrescar datos con la informacion que este actualmente en Sesion
     */
    public void mActualizar() {
        // The neighbours are queried from oContenidoActivo, but iTCo is read from
        // oSesion.getoContenido(). Both must refer to the same content for the labels to agree.
        oAnt = mContenido.mConsultarAnterior(oContenidoActivo.oContenido.iPPu, oContenidoActivo.oContenido.iId);
        oSig = mContenido.mConsultarSiguiente(oContenidoActivo.oContenido.iPPu, oContenidoActivo.oContenido.iId);
        // Only the buy, send and navigation labels are updated here. Social, store and phone keep
        // the visibility set at construction.
        lblComprar.setVisibility(oSesion.getoContenido().iTCo==1 ? View.VISIBLE : View.GONE);
        lblEnviar.setVisibility(oSesion.getoContenido().iTCo==2 ? View.VISIBLE : View.GONE);

        if (oAnt!=null && oAnt.iId>0){
            lblAnterior.setText(oAnt.sNombre);
            lblAnterior.setVisibility(View.VISIBLE);
        }
        else
            lblAnterior.setVisibility(View.GONE);
        if (oSig!=null && oSig.iId>0){
            lblSiguiente.setText(oSig.sNombre);
            lblSiguiente.setVisibility(View.VISIBLE);
        }
        else
            lblSiguiente.setVisibility(View.GONE);
    }
}
