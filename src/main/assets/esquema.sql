-- Esquema de la base de datos local (BaseDatos). Una tabla por clase M*; los valores llegan del servicio web.

-- Tablas de la aplicación, perfiles y juegos
-- En estas tablas los TEXT son NOT NULL DEFAULT '': sus M* insertan con OR REPLACE, que cambia un NULL por ''.
CREATE TABLE log (iTipo INTEGER, sClase TEXT NOT NULL DEFAULT '', sMetodo TEXT NOT NULL DEFAULT '',
    sDescripcion TEXT NOT NULL DEFAULT '', sContenido TEXT NOT NULL DEFAULT '');
CREATE TABLE perfil (iId INTEGER PRIMARY KEY, iTPe INTEGER, iActivo INTEGER, iTem INTEGER, iServicio INTEGER,
    fCostoServicio REAL, fCostoDesechable REAL, sNombre TEXT NOT NULL DEFAULT '', sDescripcion TEXT NOT NULL DEFAULT '',
    sTipo TEXT NOT NULL DEFAULT '', sImagen TEXT NOT NULL DEFAULT '', sDireccion TEXT NOT NULL DEFAULT '',
    sUbicacionGoogle TEXT NOT NULL DEFAULT '', sMiWeb TEXT NOT NULL DEFAULT '', sMensaje TEXT NOT NULL DEFAULT '',
    sCPrimario TEXT NOT NULL DEFAULT '', sCSecundario TEXT NOT NULL DEFAULT '', sCIcono TEXT NOT NULL DEFAULT '',
    sFondo TEXT NOT NULL DEFAULT '', sEncabezado TEXT NOT NULL DEFAULT '', sPie TEXT NOT NULL DEFAULT '',
    sPersonaje TEXT NOT NULL DEFAULT '');
CREATE TABLE publicidad (iPbl INTEGER PRIMARY KEY, iPer INTEGER, iTPu INTEGER, sNombre TEXT NOT NULL DEFAULT '',
    sDescripcion TEXT NOT NULL DEFAULT '', sImagen TEXT NOT NULL DEFAULT '', sLink TEXT NOT NULL DEFAULT '');
CREATE TABLE imagen (iId INTEGER PRIMARY KEY, iTIm INTEGER, sImagen TEXT NOT NULL DEFAULT '');
CREATE TABLE logro (iId INTEGER PRIMARY KEY, iTLo INTEGER, iValor INTEGER, sNombre TEXT NOT NULL DEFAULT '',
    sDescripcion TEXT NOT NULL DEFAULT '');
CREATE TABLE usuario_logro (iUsu INTEGER, iPer INTEGER, iLog INTEGER, UNIQUE (iUsu, iPer, iLog));
CREATE TABLE tipo_juego (iId INTEGER PRIMARY KEY, iTDe INTEGER, sPregunta TEXT NOT NULL DEFAULT '',
    sOpciones TEXT NOT NULL DEFAULT '', sDificultad TEXT NOT NULL DEFAULT '', sDescripcion TEXT NOT NULL DEFAULT '');
CREATE TABLE cuenta (iUsu INTEGER, iPer INTEGER, iFon INTEGER, iMar INTEGER, iDec INTEGER, iPan INTEGER, iCarta INTEGER,
    iLetra INTEGER, iTema INTEGER, iSonido INTEGER, iAudio INTEGER, iTexto INTEGER, iIcono INTEGER, iFuente INTEGER,
    iNivel INTEGER, iPuntos INTEGER, iMonedas INTEGER, iEnergia INTEGER, iPiedras INTEGER, iPiezas INTEGER,
    iCapitulo INTEGER, iAventura INTEGER, iCompartido INTEGER, iAnuncios INTEGER, iSesiones INTEGER, UNIQUE (iUsu, iPer));
CREATE TABLE avance (iUsu INTEGER, iPer INTEGER, iPCo INTEGER, iSombra INTEGER, iImagen INTEGER, iNombre INTEGER,
    iFondo INTEGER, iMarco INTEGER, iBase INTEGER, iDescripcion INTEGER, iCaracteristica INTEGER, iAudio INTEGER,
    iAnimacion INTEGER, iVideo INTEGER, iMiniJuego INTEGER, iCompleto INTEGER, UNIQUE (iUsu, iPCo));
CREATE TABLE tienda (iUsu INTEGER, iPer INTEGER, iPCo INTEGER, iTIm INTEGER, UNIQUE (iUsu, iPCo));
CREATE TABLE plantilla (iId INTEGER PRIMARY KEY, sNombre TEXT NOT NULL DEFAULT '', sDescripcion TEXT NOT NULL DEFAULT '');
CREATE TABLE plantilla_detalle (iId INTEGER PRIMARY KEY, iPla INTEGER, iTCD INTEGER, iTDD INTEGER,
    sNombre TEXT NOT NULL DEFAULT '');
CREATE TABLE usuario (iId INTEGER PRIMARY KEY, iTUs INTEGER, iTPr INTEGER, iActivo INTEGER, sUsuario TEXT NOT NULL DEFAULT '',
    sClave TEXT NOT NULL DEFAULT '', sNombre TEXT NOT NULL DEFAULT '', sApellido TEXT NOT NULL DEFAULT '',
    sCorreo TEXT NOT NULL DEFAULT '', sTelefono TEXT NOT NULL DEFAULT '', sDireccion TEXT NOT NULL DEFAULT '',
    sUbicacionGoogle TEXT NOT NULL DEFAULT '', sImagen TEXT NOT NULL DEFAULT '', sComentarios TEXT NOT NULL DEFAULT '',
    sFecha TEXT NOT NULL DEFAULT '', sTipoUsuario TEXT NOT NULL DEFAULT '', sTipoPrivilegio TEXT NOT NULL DEFAULT '');

-- Tablas de contenidos, cuentas y pedidos
-- En estas tablas los TEXT son NOT NULL DEFAULT '' (un NULL insertado con OR REPLACE queda en '').
CREATE TABLE contenido (iId INTEGER PRIMARY KEY, iPPu INTEGER, iPer INTEGER, iUsu INTEGER, iTCo INTEGER, iTPr INTEGER,
    iActivo INTEGER, iLogo INTEGER, iDesechable INTEGER, iFavorito INTEGER, iMeGusta INTEGER, iNoMeGusta INTEGER,
    iVisto INTEGER, fEstrellas REAL, sNombre TEXT NOT NULL DEFAULT '', sDescripcion TEXT NOT NULL DEFAULT '',
    sComentarios TEXT NOT NULL DEFAULT '', sImagen TEXT NOT NULL DEFAULT '', sCosto TEXT NOT NULL DEFAULT '',
    sDescuento TEXT NOT NULL DEFAULT '', sExistencia TEXT NOT NULL DEFAULT '', sResponsable TEXT NOT NULL DEFAULT '',
    sVigencia TEXT NOT NULL DEFAULT '', sHora TEXT NOT NULL DEFAULT '', sLugar TEXT NOT NULL DEFAULT '',
    sFondo TEXT NOT NULL DEFAULT '', sMarco TEXT NOT NULL DEFAULT '', sDecoracion TEXT NOT NULL DEFAULT '');
CREATE TABLE detalle (iPCo INTEGER, iPCD INTEGER, iPer INTEGER, iTCD INTEGER, iTDD INTEGER, iComplemento1 INTEGER,
    iVisible INTEGER, iActivo INTEGER, sNombre TEXT NOT NULL DEFAULT '', sDescripcion TEXT NOT NULL DEFAULT '',
    sComentario TEXT NOT NULL DEFAULT '', sValor TEXT NOT NULL DEFAULT '', sImagen TEXT NOT NULL DEFAULT '',
    sRecurso TEXT NOT NULL DEFAULT '', sLink TEXT NOT NULL DEFAULT '', sComplemento2 TEXT NOT NULL DEFAULT '',
    sComplemento3 TEXT NOT NULL DEFAULT '', sActualizado TEXT NOT NULL DEFAULT '', UNIQUE (iPCo, iPCD));
CREATE TABLE publicacion (iId INTEGER PRIMARY KEY, iPer INTEGER, iTCo INTEGER, iApartado INTEGER, iPosicion INTEGER,
    iEditable INTEGER, iTDi INTEGER, sNombre TEXT NOT NULL DEFAULT '', sImagen TEXT NOT NULL DEFAULT '');
CREATE TABLE opinion (iUsu INTEGER, iPCo INTEGER, iDetalle INTEGER, iTPr INTEGER, iMeGusta INTEGER,
    iEstrellas INTEGER, iVisto INTEGER, iFavorito INTEGER, iCompartido INTEGER, iConfi1 INTEGER,
    sConfi2 TEXT NOT NULL DEFAULT '', sConfi3 TEXT NOT NULL DEFAULT '', sComentario TEXT NOT NULL DEFAULT '',
    UNIQUE (iUsu, iPCo, iDetalle));
CREATE TABLE pedido (iId INTEGER PRIMARY KEY, iUsu INTEGER, iApl INTEGER, iPer INTEGER, iTFP INTEGER, iTEn INTEGER,
    iTEm INTEGER, iSurtido INTEGER, iEntrega INTEGER, iPago INTEGER, iEstatus INTEGER, fCostoEnvio REAL,
    fPagoCon REAL, fCostoDesechable REAL, sComentarios TEXT NOT NULL DEFAULT '', sNota TEXT NOT NULL DEFAULT '',
    sFormaPago TEXT NOT NULL DEFAULT '', sTipoEntrega TEXT NOT NULL DEFAULT '', sEmpaquetado TEXT NOT NULL DEFAULT '',
    sCreado TEXT NOT NULL DEFAULT '', sActualizado TEXT NOT NULL DEFAULT '');
CREATE TABLE pedido_detalle (iUPe INTEGER, iUPD INTEGER, iPCo INTEGER, iEstatus INTEGER, fCantidad REAL, fPrecio REAL,
    fDescuento REAL, fSurtido REAL, fDevolucion REAL, sNombre TEXT NOT NULL DEFAULT '',
    sDescripcion TEXT NOT NULL DEFAULT '', sComentarios TEXT NOT NULL DEFAULT '', UNIQUE (iUPe, iUPD));
CREATE TABLE usuario_grupo (iUsu INTEGER, iPer INTEGER, iGru INTEGER, iTIG INTEGER, iTEI INTEGER,
    sUsuario TEXT NOT NULL DEFAULT '', sGrupo TEXT NOT NULL DEFAULT '', sTipoIntegrante TEXT NOT NULL DEFAULT '',
    UNIQUE (iUsu, iGru));
CREATE TABLE usuario_contenido (iPCo INTEGER PRIMARY KEY, iUsu INTEGER, iTVi INTEGER, iTPe INTEGER,
    iReferencia INTEGER, iActivo INTEGER, sUsuario TEXT NOT NULL DEFAULT '', sTipoVisible TEXT NOT NULL DEFAULT '');
CREATE TABLE notificacion (iPer INTEGER, iUsu INTEGER, iTNo INTEGER, sNombre TEXT NOT NULL DEFAULT '',
    sDescripcion TEXT NOT NULL DEFAULT '');
CREATE TABLE servicio (iId INTEGER PRIMARY KEY, iUsu INTEGER, iPer INTEGER);
